// Stand-in for the SDK; the service keeps the chat's members and messages on it.
package im.getsocial.sdk.communities;

import java.util.ArrayList;
import java.util.List;

public class Chat {
    public String id;
    public User otherMember;
    public ChatMessage lastMessage;
    public transient List<String> members;
    public transient List<ChatMessage> messages = new ArrayList<>();
}
