// Stand-in for the native SDK's ReactionsQuery.
package im.getsocial.sdk.communities;

public class ReactionsQuery {
    public String activityId;
    public String reaction;
}
