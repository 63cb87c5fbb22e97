// Stand-in for the native SDK's Invite.
package im.getsocial.sdk.invites;

public class Invite {
    public String referralUrl;
    public InviteContent content;
}
