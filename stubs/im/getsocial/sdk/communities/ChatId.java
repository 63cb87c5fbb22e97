// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class ChatId {
    public String id;
    public UserId userId;
}
