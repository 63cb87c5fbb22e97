// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class ChatMessage extends ChatMessageContent {
    public String id;
    public User author;
    public long sentAt;
}
