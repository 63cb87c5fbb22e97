// Stand-in for the native SDK's UserId.
package im.getsocial.sdk.communities;

public class UserId {
    public String id;
    public String provider;
}
