// Stand-in for the native SDK's Notifications, with the service's side kept in memory.
package im.getsocial.sdk;

import static im.getsocial.sdk.Service.*;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.OnNotificationClickedListener;
import im.getsocial.sdk.notifications.SendNotificationTarget;

import java.util.ArrayList;
import java.util.List;

public class Notifications {
    static Callback<Notification> receivedListener;
    static OnNotificationClickedListener clickedListener;
    static Callback<String> tokenListener;

    /**
     * Hands the token listener a made-up token built from the device identifier and registers
     * nothing, whereas the real SDK gets a push token from the platform's push service and
     * registers the device with GetSocial.
     */
    public static void registerDevice() {
        if (tokenListener != null) {
            tokenListener.onSuccess("push-token-" + GetSocial.Device.getIdentifier());
        }
    }

    public static void get(PagingQuery<NotificationsQuery> query, Callback<PagingResult<Notification>> success, FailureCallback failure) {
        call(success, failure, () -> PagingResult.page(mine(query.query), query));
    }

    public static void getCount(NotificationsQuery query, Callback<Integer> success, FailureCallback failure) {
        call(success, failure, () -> mine(query).size());
    }

    public static void setStatus(String status, List<String> ids, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> {
            if (!List.of("unread", "read", "consumed", "ignored").contains(status)) {
                throw fail(GetSocialError.ILLEGAL_ARGUMENT, "unknown status " + status);
            }
            for (String id : ids) {
                notification(id).status = status;
            }
        });
    }

    public static void setPushNotificationsEnabled(boolean enabled, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> {
            if (enabled) {
                app.pushDisabled.remove(currentUser.id);
            } else {
                app.pushDisabled.add(currentUser.id);
            }
        });
    }

    public static void arePushNotificationsEnabled(Callback<Boolean> success, FailureCallback failure) {
        call(success, failure, () -> !app.pushDisabled.contains(currentUser.id));
    }

    /**
     * No push message reaches any device here: each notification is only stored for its recipient,
     * and the received listener is called directly, and only for the current user, while the real
     * SDK delivers notifications through push.
     */
    public static void send(NotificationContent content, SendNotificationTarget target, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> {
            for (User user : app.users(target.userIdList)) {
                Notification notification = new Notification();
                notification.id = app.nextId("n");
                notification.status = "unread";
                notification.sender = me();
                notification.title = content.title;
                notification.text = content.text;
                notification.action = content.action;
                notification.badge = content.badge;
                notification.customData = content.customData;
                notification.createdAt = System.currentTimeMillis() / 1000L;
                app.notifications.computeIfAbsent(user.id, id -> new ArrayList<>()).add(0, notification);
                if (user.id.equals(currentUser.id) && !app.pushDisabled.contains(user.id) && receivedListener != null) {
                    receivedListener.onSuccess(notification);
                }
            }
        });
    }

    public static void setOnNotificationReceivedListener(Callback<Notification> listener) {
        receivedListener = listener;
    }

    public static void setOnNotificationClickedListener(OnNotificationClickedListener listener) {
        clickedListener = listener;
    }

    public static void setOnTokenReceivedListener(Callback<String> listener) {
        tokenListener = listener;
    }

    private static Notification notification(String id) {
        for (Notification notification : mine(null)) {
            if (notification.id.equals(id)) {
                return notification;
            }
        }
        throw fail(GetSocialError.NOT_FOUND, "unknown notification " + id);
    }

    static List<Notification> mine(NotificationsQuery query) {
        List<Notification> found = new ArrayList<>();
        for (Notification notification : app.notifications.getOrDefault(currentUser.id, List.of())) {
            if (query == null || query.statuses == null || query.statuses.contains(notification.status)) {
                found.add(notification);
            }
        }
        return found;
    }
}
