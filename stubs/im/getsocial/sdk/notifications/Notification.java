// Stand-in for the SDK.
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.communities.User;

public class Notification extends NotificationContent {
    public String id;
    public String status;
    public User sender;
    public long createdAt;
}
