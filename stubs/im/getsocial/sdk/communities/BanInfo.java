// Stand-in for the native SDK's BanInfo.
package im.getsocial.sdk.communities;

public class BanInfo {
    public String reason;
    public long expiration;
}
