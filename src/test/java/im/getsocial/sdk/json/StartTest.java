package im.getsocial.sdk.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StartTest extends Sdk {
    @Test
    public void startsTheSdk() {
        List<String> events = new ArrayList<>();
        GetSocialJson.registerListener("GetSocial.addOnInitializedListener", events::add);
        assertEquals("true", sync("GetSocial.isInitialized", null));
        assertEquals("example-device", sync("GetSocial.getDeviceId", null));
        assertEquals("true", sync("GetSocial.isTestDevice", null));
        assertEquals("true", sync("GetSocial.setLanguage", "de"));
        assertEquals("de", sync("GetSocial.getLanguage", null));
        assertEquals("false", sync("GetSocial.setLanguage", "xx"));
        assertEquals("de", sync("GetSocial.getLanguage", null));
        assertEquals("false", sync("Invites.registerPlugin", null));
        assertEquals(List.of(""), events);
        sync("GetSocial.setLanguage", "en");
    }

    @Test
    public void anUnknownAppLeavesTheSdkUninitialized() {
        async("GetSocial.resetUserWithoutInit", null);
        sync("GetSocial.init", "nosuchapp");
        assertEquals("false", sync("GetSocial.isInitialized", null));
        assertEquals(null, sync("GetSocial.getCurrentUser", null));
        assertEquals("failure {\"code\":1,\"message\":\"not initialized\"}", as("ann"));
        assertEquals("false", sync("Analytics.trackCustomEvent", "{\"eventName\":\"e\"}"));
    }

    @Test
    public void managesTheCurrentUser() {
        List<String> events = new ArrayList<>();
        String listener = GetSocialJson.registerListener("GetSocial.addOnCurrentUserChangedListener", events::add);
        assertEquals("success null", async("CurrentUser.updateDetails", "{\"displayName\":\"Bob\"}"));
        assertEquals("success null", async("CurrentUser.addIdentity", "{\"providerId\":\"fb\",\"providerUserId\":\"b\"}"));
        assertTrue(sync("GetSocial.getCurrentUser", null).contains("\"displayName\":\"Bob\",\"identities\":{\"fb\":\"b\"}"));
        assertTrue(async("CurrentUser.addIdentity", "{\"providerId\":\"custom\",\"providerUserId\":\"ann\"}")
                .startsWith("success {\"id\":\"u-ann\""));
        assertTrue(async("CurrentUser.removeIdentity", "custom").startsWith("failure {\"code\":204"));
        assertEquals("success null", async("CurrentUser.removeIdentity", "fb"));
        assertEquals(3, events.size());
        sync("GetSocial.removeOnCurrentUserChangedListener", listener);
        assertEquals("success null", async("CurrentUser.refresh", null));
        assertEquals("success null", as("ann"));
        assertEquals("true", sync("CurrentUser.isBanned", null));
        assertEquals("{\"reason\":\"spam\",\"expiration\":0}", sync("CurrentUser.getBanInfo", null));
        assertEquals(3, events.size());
        assertEquals("success null", async("GetSocial.resetUser", null));
        assertEquals("false", sync("CurrentUser.isBanned", null));
        assertEquals("success null", async("GetSocial.initWithIdentity", "{\"providerId\":\"custom\",\"providerUserId\":\"ann\"}"));
        assertTrue(sync("GetSocial.getCurrentUser", null).startsWith("{\"id\":\"u-ann\""));
    }

    @Test
    public void tracksEvents() {
        assertEquals("true", sync("Analytics.trackPurchase", "{\"productId\":\"gems\",\"price\":1.99}"));
        assertEquals("true", sync("Analytics.trackCustomEvent", "{\"eventName\":\"level\",\"eventData\":{\"n\":\"1\"}}"));
        assertEquals("false", sync("Analytics.trackCustomEvent", "{\"eventName\":\"\"}"));
    }
}
