/*
 * Shared base for the bridge tests. Before each test it resets the user, gives Robolectric a fresh
 * activity with a fixed Android id, and initialises with the demo app. Helpers call the bridge
 * with bodies written using single quotes.
 */
package im.getsocial.sdk.json;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts each test on a new device with the demo app's data freshly loaded, and collects answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Sdk {
    @Before
    public void start() {
        // Resetting first keeps state from an earlier test out of this one.
        async("GetSocial.resetUserWithoutInit", null);
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // getDeviceId later reports this value.
        Settings.Secure.putString(UnityPlayer.currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
        GetSocialJson.callSync("GetSocial.init", "demo");
    }

    /**
     * JSON written with ' for ".
     */
    static String q(String json) {
        // Every ' becomes ", so bodies written through q cannot contain a literal single quote.
        return json == null ? null : json.replace('\'', '"');
    }

    static String sync(String method, String body) {
        return GetSocialJson.callSync(method, q(body));
    }

    /**
     * The answers of one call ("Communities." when the method names no class): "success JSON" or "failure JSON".
     */
    static String async(String method, String body) {
        List<String> answers = new ArrayList<>();
        // Bare names are routed to Communities. Each callback adds a line, so the result is empty
        // when no answer arrives before the call returns, and one line per answer otherwise.
        GetSocialJson.callAsync(method.contains(".") ? method : "Communities." + method, q(body), result -> answers.add("success " + result),
                error -> answers.add("failure " + error));
        return String.join("\n", answers);
    }

    static void assertHas(String text, String part) {
        // The whole text is used as the failure message, so a failed check shows what was actually
        // answered.
        assertTrue(text, text.contains(q(part)));
    }

    static String as(String customId) {
        // Switches to the user with this custom identity and returns that call's answer.
        return async("GetSocial.switchUser", "{'providerId':'custom','providerUserId':'" + customId + "'}");
    }
}
