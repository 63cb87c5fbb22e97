// Stand-in for the SDK.
package im.getsocial.sdk.invites;

public class InviteChannel {
    public String id;
    public String name;
}
