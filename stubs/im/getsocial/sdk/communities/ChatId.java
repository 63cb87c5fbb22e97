// Stand-in for the native SDK's ChatId.
package im.getsocial.sdk.communities;

public class ChatId {
    public String id;
    public UserId userId;
}
