// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class ActivitiesQuery extends PostActivityTarget {
    public UserId author;
}
