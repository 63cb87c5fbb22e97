// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class GroupMember extends User {
    public Membership membership;
}
