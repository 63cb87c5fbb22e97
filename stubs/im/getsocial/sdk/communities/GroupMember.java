// Stand-in for the native SDK's GroupMember.
package im.getsocial.sdk.communities;

public class GroupMember extends User {
    public Membership membership;
}
