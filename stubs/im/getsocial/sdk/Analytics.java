// Stand-in for the native SDK's Analytics, recording events on the service.
package im.getsocial.sdk;

import static im.getsocial.sdk.Service.*;

import im.getsocial.sdk.iap.PurchaseData;

import java.util.Arrays;
import java.util.Map;

public class Analytics {
    public static boolean trackPurchaseEvent(PurchaseData data) {
        return track(data.productId, data);
    }

    public static boolean trackCustomEvent(String name, Map<String, String> data) {
        return track(name, data);
    }

    /**
     * Events go to app.events in memory; the SDK sends them to GetSocial's backend.
     */
    private static boolean track(String name, Object data) {
        if (app == null || name == null || name.isEmpty()) {
            return false;
        }
        app.events.add(Arrays.asList(name, data));
        return true;
    }
}
