// Stand-in for the SDK.
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.notifications.internal.model.NotificationContentData;

public class NotificationsConverter {
    public static NotificationContent toNotificationContent(NotificationContentData data) {
        return data;
    }
}
