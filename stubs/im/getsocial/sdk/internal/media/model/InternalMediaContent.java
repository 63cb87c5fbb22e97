// Stand-in for the SDK.
package im.getsocial.sdk.internal.media.model;

public class InternalMediaContent {
    public MediaType type;
    public byte[] content;
    public String url;

    private static InternalMediaContent of(MediaType type, byte[] content, String url) {
        InternalMediaContent media = new InternalMediaContent();
        media.type = type;
        media.content = content;
        media.url = url;
        return media;
    }

    public static InternalMediaContent image(byte[] content) {
        return of(MediaType.IMAGE, content, null);
    }

    public static InternalMediaContent video(byte[] content) {
        return of(MediaType.VIDEO, content, null);
    }

    public static InternalMediaContent imageUrl(String url) {
        return of(MediaType.IMAGE, null, url);
    }

    public static InternalMediaContent videoUrl(String url) {
        return of(MediaType.VIDEO, null, url);
    }
}
