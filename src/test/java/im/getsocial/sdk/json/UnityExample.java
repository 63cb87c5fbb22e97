/*
 * Reads lines of the form "kind method body" from a calls file and prints what the bridge answers.
 * sync prints the result, async prints the success or failure callback, listen prints the listener
 * id and then each event, and open relaunches the activity from an intent URI. Unlike the Sdk
 * tests it never calls init itself, so the file must do so.
 */
package im.getsocial.sdk.json;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host: plays Unity's side from a calls file (-Dcalls=FILE), printing answers and listener events.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        Settings.Secure.putString(UnityPlayer.currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
        // Without -Dcalls, the file is read from example/demo.calls relative to the working
        // directory.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/demo.calls")))) {
            // A limit of 3 keeps any spaces inside the body.
            String[] words = line.trim().split(" ", 3);
            String method = words.length > 1 ? words[1] : null;
            String body = words.length > 2 ? words[2] : null;
            // A line with any other first word, including a blank line, is skipped.
            if (words[0].equals("sync")) {
                System.out.println("sync " + method + " -> " + GetSocialJson.callSync(method, body));
            } else if (words[0].equals("async")) {
                GetSocialJson.callAsync(method, body, result -> System.out.println("async " + method + " -> success " + result),
                        error -> System.out.println("async " + method + " -> failure " + error));
            } else if (words[0].equals("listen")) {
                System.out.println("listen " + method + " -> " + GetSocialJson.registerListener(method,
                        event -> System.out.println("event " + method + ": " + event)));
            } else if (words[0].equals("open")) {
                System.out.println("open " + method);
                // The method word holds an intent URI, which is parsed with the intent scheme to
                // launch the new activity.
                UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class,
                        Intent.parseUri(method, Intent.URI_INTENT_SCHEME)).setup().get();
            }
        }
    }
}
