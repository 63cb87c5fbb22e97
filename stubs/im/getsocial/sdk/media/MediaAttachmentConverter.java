// Stand-in for the native SDK's MediaAttachmentConverter: inline content as Base64 text.
package im.getsocial.sdk.media;

import android.util.Base64;

import im.getsocial.sdk.internal.media.model.InternalMediaContent;
import im.getsocial.sdk.internal.media.model.MediaType;

public class MediaAttachmentConverter {
    public static String getContent(MediaAttachment attachment, MediaType type) {
        byte[] content = type == MediaType.IMAGE ? attachment.image : attachment.video;
        return content == null ? null : Base64.encodeToString(content, Base64.DEFAULT);
    }

    public static MediaAttachment toMediaAttachment(InternalMediaContent media) {
        MediaAttachment attachment = new MediaAttachment();
        if (media.type == MediaType.IMAGE) {
            attachment.imageUrl = media.url;
            attachment.image = media.content;
        } else {
            attachment.videoUrl = media.url;
            attachment.video = media.content;
        }
        return attachment;
    }
}
