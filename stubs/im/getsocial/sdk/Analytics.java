// Stand-in for the native SDK's Analytics, recording events in memory.
package im.getsocial.sdk;

import im.getsocial.sdk.iap.PurchaseData;

import java.util.Map;

public class Analytics {
    public static boolean trackPurchaseEvent(PurchaseData data) {
        return false;
    }

    public static boolean trackCustomEvent(String name, Map<String, String> data) {
        return false;
    }
}
