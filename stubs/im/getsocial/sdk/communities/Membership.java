// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class Membership {
    public Role role;
    public MemberStatus status;

    public Membership(Role role, MemberStatus status) {
        this.role = role;
        this.status = status;
    }
}
