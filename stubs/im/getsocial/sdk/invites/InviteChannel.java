// Stand-in for the native SDK's InviteChannel.
package im.getsocial.sdk.invites;

public class InviteChannel {
    public String id;
    public String name;
}
