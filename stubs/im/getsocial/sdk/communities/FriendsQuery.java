// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class FriendsQuery {
    public UserId userId;
}
