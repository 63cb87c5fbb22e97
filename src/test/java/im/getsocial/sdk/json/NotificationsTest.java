/*
 * Checks sending, reading and opening notifications through the bridge, using three listeners that
 * share one event list. Registering the device yields the token event, and only sends made while
 * notifications are enabled reach the listener. Opening the app with a notification id reports the
 * click. The assertions rely on the order in which events arrive.
 */
package im.getsocial.sdk.json;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationsTest extends Sdk {
    @Test
    public void sendsReadsAndOpensNotifications() {
        List<String> events = new ArrayList<>();
        GetSocialJson.registerListener("Notifications.setOnNotificationReceivedListener", events::add);
        GetSocialJson.registerListener("Notifications.setOnNotificationClickedListener", events::add);
        GetSocialJson.registerListener("Notifications.setOnTokenReceivedListener", events::add);
        sync("Notifications.registerDevice", null);
        String send = "{'content':{'text':'hi','badge':{'value':2}},'target':{'userIdList':{'ids':['u1']}}}";
        async("Notifications.send", send);
        async("Notifications.setEnabled", "false");
        assertEquals("success false", async("Notifications.areEnabled", null));
        async("Notifications.send", send);
        // The token event and the first notification only; the send made while disabled was not
        // delivered.
        assertEquals(2, events.size());
        assertHas(events.get(1), "{'text':'hi','badge':{'value':2},'id':'n1','status':'unread'");
        assertEquals("success null", async("Notifications.setStatus", "{'status':'read','notificationIds':['n1']}"));
        // An unknown status name fails.
        assertHas(async("Notifications.setStatus", "{'status':'gone','notificationIds':['n1']}"), "failure");
        // The undelivered second send is still stored, unread, as n2.
        assertHas(async("Notifications.get", "{'query':{'statuses':['unread']}}"), "[{'text':'hi','badge':{'value':2},'id':'n2'");
        assertEquals("success 1", async("Notifications.count", "{'statuses':['read']}"));
        // The notificationId extra on the launch intent is what the start handler reports as a
        // click.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class, new Intent().putExtra("notificationId", "n1")).setup().get();
        sync("GetSocial.handleOnStartUnityEvent", null);
        assertHas(events.get(2), "'id':'n1','status':'read'");
        assertHas(events.get(2), "'context':{'action':'default'}");
    }
}
