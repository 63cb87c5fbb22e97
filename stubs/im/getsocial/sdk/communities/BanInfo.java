// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class BanInfo {
    public String reason;
    public long expiration;
}
