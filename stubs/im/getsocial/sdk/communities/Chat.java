// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class Chat {
    public String id;
    public User otherMember;
    public ChatMessage lastMessage;
}
