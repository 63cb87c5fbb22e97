// Stand-in for the SDK.
package im.getsocial.sdk.notifications;

public interface OnNotificationClickedListener {
    void onNotificationClicked(Notification notification, NotificationContext context);
}
