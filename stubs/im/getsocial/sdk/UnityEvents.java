// Stand-in for the native SDK's UnityEvents: reads how Unity's activity was opened.
package im.getsocial.sdk;

import android.net.Uri;

import com.unity3d.player.UnityPlayer;

public class UnityEvents {
    public static void handleOnStart() {
        Uri link = UnityPlayer.currentActivity.getIntent().getData();
        if (Service.app != null && link != null && Invites.referralDataListener != null
                && GetSocial.appId.equals(link.getScheme()) && Service.app.links.containsKey(link.getLastPathSegment())) {
            Invites.referralDataListener.onSuccess(Service.app.links.get(link.getLastPathSegment()));
        }
    }
}
