// Stand-in for the native SDK's OnNotificationClickedListener.
package im.getsocial.sdk.notifications;

public interface OnNotificationClickedListener {
    void onNotificationClicked(Notification notification, NotificationContext context);
}
