// Stand-in for the SDK.
package im.getsocial.sdk;

public class GetSocialError {
    public static final int ILLEGAL_ARGUMENT = 204;
    public static final int NOT_FOUND = 404;
    public static final int PERMISSION_DENIED = 403;
    public static final int NOT_INITIALIZED = 1;

    public int code;
    public String message;

    public GetSocialError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
