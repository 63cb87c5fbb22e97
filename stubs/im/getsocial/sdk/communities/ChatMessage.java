// Stand-in for the native SDK's ChatMessage.
package im.getsocial.sdk.communities;

public class ChatMessage extends ChatMessageContent {
    public String id;
    public User author;
    public long sentAt;
}
