// Stand-in for the SDK.
package im.getsocial.sdk.invites;

public class Invite {
    public String referralUrl;
    public InviteContent content;
}
