// Stand-in for the native SDK's Chat.
package im.getsocial.sdk.communities;

public class Chat {
    public String id;
    public User otherMember;
    public ChatMessage lastMessage;
}
