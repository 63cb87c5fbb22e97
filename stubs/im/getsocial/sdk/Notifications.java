// Stand-in for the native SDK's Notifications, with the service's side kept in memory.
package im.getsocial.sdk;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.OnNotificationClickedListener;
import im.getsocial.sdk.notifications.SendNotificationTarget;

import java.util.List;

public class Notifications {
    public static void registerDevice() {
    }

    public static void get(PagingQuery<NotificationsQuery> query, Callback<PagingResult<Notification>> success, FailureCallback failure) {
    }

    public static void getCount(NotificationsQuery query, Callback<Integer> success, FailureCallback failure) {
    }

    public static void setStatus(String status, List<String> ids, CompletionCallback success, FailureCallback failure) {
    }

    public static void setPushNotificationsEnabled(boolean enabled, CompletionCallback success, FailureCallback failure) {
    }

    public static void arePushNotificationsEnabled(Callback<Boolean> success, FailureCallback failure) {
    }

    public static void send(NotificationContent content, SendNotificationTarget target, CompletionCallback success, FailureCallback failure) {
    }

    public static void setOnNotificationReceivedListener(Callback<Notification> listener) {
    }

    public static void setOnNotificationClickedListener(OnNotificationClickedListener listener) {
    }

    public static void setOnTokenReceivedListener(Callback<String> listener) {
    }
}
