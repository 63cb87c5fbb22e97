// Stand-in for the SDK.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;
import java.util.List;

public class ChatMessageContent {
    public String text;
    public List<MediaAttachment> attachments;
}
