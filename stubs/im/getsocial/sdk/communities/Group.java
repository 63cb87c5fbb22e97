// Stand-in for the native SDK's Group.
package im.getsocial.sdk.communities;

public class Group extends GroupContent {
    public int membersCount;
    public long createdAt;
    public Membership membership;
}
