// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class UserId {
    public String id;
    public String provider;
}
