// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class Identity {
    public String providerId;
    public String providerUserId;
    public String accessToken;
}
