/*
 * Checks start-up and the current user through the bridge: initialisation and its listener, device
 * and language queries, what happens after a failed init, identity changes and their listener,
 * bans, resets and analytics events. Each test relies on the order of its calls, since each one
 * changes the single current user.
 */
package im.getsocial.sdk.json;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StartTest extends Sdk {
    @Test
    public void startsTheSdk() {
        List<String> events = new ArrayList<>();
        GetSocialJson.registerListener("GetSocial.addOnInitializedListener", events::add);
        // A listener added after init fires at once with an empty event.
        assertEquals(List.of(""), events);
        assertEquals("true", sync("GetSocial.isInitialized", null));
        assertEquals("true", sync("GetSocial.isTestDevice", null));
        assertEquals("example-device", sync("GetSocial.getDeviceId", null));
        // An unknown language code is refused.
        assertEquals("false", sync("GetSocial.setLanguage", "xx"));
        assertEquals("true", sync("GetSocial.setLanguage", "en"));
        assertEquals("en", sync("GetSocial.getLanguage", null));
        assertEquals("false", sync("Invites.registerPlugin", null));
        async("GetSocial.resetUserWithoutInit", null);
        // After a reset, an unknown app id leaves the SDK uninitialised, so later calls fail with
        // code 1.
        sync("GetSocial.init", "nosuchapp");
        assertEquals("false", sync("GetSocial.isInitialized", null));
        assertEquals(q("failure {'code':1,'message':'not initialized'}"), as("ann"));
    }

    @Test
    public void changesTheCurrentUser() {
        List<String> events = new ArrayList<>();
        // The returned listener id is what removes the listener later.
        String listener = GetSocialJson.registerListener("GetSocial.addOnCurrentUserChangedListener", events::add);
        async("CurrentUser.updateDetails", "{'displayName':'Bob'}");
        assertEquals("success null", async("CurrentUser.addIdentity", "{'providerId':'fb','providerUserId':'b'}"));
        assertHas(sync("GetSocial.getCurrentUser", null), "'displayName':'Bob','identities':{'fb':'b'}");
        // The custom identity already belongs to ann, so the answer is her user, u-ann.
        assertHas(async("CurrentUser.addIdentity", "{'providerId':'custom','providerUserId':'ann'}"), "success {'id':'u-ann'");
        // The custom identity cannot be removed.
        assertHas(async("CurrentUser.removeIdentity", "custom"), "failure");
        assertEquals("success null", async("CurrentUser.removeIdentity", "fb"));
        sync("GetSocial.removeOnCurrentUserChangedListener", listener);
        async("CurrentUser.refresh", null);
        // The count stays at three after removal, so refresh adds nothing.
        assertEquals(3, events.size());
        async("GetSocial.initWithIdentity", "{'providerId':'custom','providerUserId':'ann'}");
        assertEquals("true", sync("CurrentUser.isBanned", null));
        // The ban has reason spam and expiration 0.
        assertEquals(q("{'reason':'spam','expiration':0}"), sync("CurrentUser.getBanInfo", null));
        async("GetSocial.resetUser", null);
        // The reset creates a new user, u2.
        assertHas(sync("GetSocial.getCurrentUser", null), "{'id':'u2'");
    }

    @Test
    public void tracksEvents() {
        assertEquals("true", sync("Analytics.trackPurchase", "{'productId':'gems','price':1.99}"));
        assertEquals("true", sync("Analytics.trackCustomEvent", "{'eventName':'level','eventData':{'n':'1'}}"));
        // An empty event name is rejected.
        assertEquals("false", sync("Analytics.trackCustomEvent", "{'eventName':''}"));
    }
}
