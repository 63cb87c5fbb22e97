// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class ReactionsQuery {
    public String activityId;
    public String reaction;
}
