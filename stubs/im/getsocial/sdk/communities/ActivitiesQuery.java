// Stand-in for the native SDK's ActivitiesQuery.
package im.getsocial.sdk.communities;

public class ActivitiesQuery extends PostActivityTarget {
    public UserId author;
}
