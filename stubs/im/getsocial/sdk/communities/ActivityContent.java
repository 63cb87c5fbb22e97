// Stand-in for the SDK.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;
import java.util.List;
import java.util.Map;

public class ActivityContent {
    public String text;
    public List<MediaAttachment> attachments;
    public Map<String, String> properties;
    public List<String> labels;
    public List<PollOption> poll;
}
