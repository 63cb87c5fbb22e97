// Stand-in for the native SDK's Identity.
package im.getsocial.sdk.communities;

public class Identity {
    public String providerId;
    public String providerUserId;
    public String accessToken;
}
