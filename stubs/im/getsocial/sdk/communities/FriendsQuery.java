// Stand-in for the native SDK's FriendsQuery.
package im.getsocial.sdk.communities;

public class FriendsQuery {
    public UserId userId;
}
