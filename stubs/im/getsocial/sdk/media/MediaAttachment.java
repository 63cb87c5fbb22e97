// Stand-in for the SDK.
package im.getsocial.sdk.media;

public class MediaAttachment {
    String imageUrl;
    String videoUrl;
    byte[] image;
    byte[] video;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
