// Stand-in for the SDK.
package im.getsocial.sdk.invites;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.Map;

public class InviteContent {
    public LocalizableText text;
    public MediaAttachment mediaAttachment;
    public Map<String, Object> linkParams;

    public Map<String, Object> getLinkParams() {
        return linkParams;
    }
}
