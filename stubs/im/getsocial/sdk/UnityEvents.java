// Stand-in for the native SDK's UnityEvents: reads how Unity's activity was opened.
package im.getsocial.sdk;

import static im.getsocial.sdk.Service.*;

import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContext;

import java.util.List;

public class UnityEvents {
    public static void handleOnStart() {
        Intent intent = UnityPlayer.currentActivity.getIntent();
        Uri link = intent.getData();
        if (app != null && link != null && Invites.referralDataListener != null
                && GetSocial.appId.equals(link.getScheme()) && app.links.containsKey(link.getLastPathSegment())) {
            Invites.referralDataListener.onSuccess(app.links.get(link.getLastPathSegment()));
        }
        for (Notification notification : app == null || Notifications.clickedListener == null ? List.<Notification>of() : Notifications.mine(null)) {
            if (notification.id.equals(intent.getStringExtra("notificationId"))) {
                NotificationContext context = new NotificationContext();
                context.action = "default";
                Notifications.clickedListener.onNotificationClicked(notification, context);
            }
        }
    }
}
