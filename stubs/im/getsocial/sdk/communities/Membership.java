// Stand-in for the native SDK's Membership.
package im.getsocial.sdk.communities;

public class Membership {
    public Role role;
    public MemberStatus status;
}
