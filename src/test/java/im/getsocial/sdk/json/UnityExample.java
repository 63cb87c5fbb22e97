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
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part: plays Unity's side by reading a calls file (-Dcalls=FILE) line by line and
 * printing every answer and listener event.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "example-device");
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/demo.calls")))) {
            String[] words = line.trim().split(" ", 3);
            String kind = words[0];
            String method = words.length > 1 ? words[1] : null;
            String body = words.length > 2 ? words[2] : null;
            if (kind.isEmpty() || kind.startsWith("#")) {
                continue;
            }
            switch (kind) {
                case "sync":
                    System.out.println("sync " + method + " -> " + GetSocialJson.callSync(method, body));
                    break;
                case "async":
                    GetSocialJson.callAsync(method, body,
                            result -> System.out.println("async " + method + " -> success " + result),
                            error -> System.out.println("async " + method + " -> failure " + error));
                    break;
                case "listen":
                    System.out.println("listen " + method + " -> " + GetSocialJson.registerListener(method,
                            event -> System.out.println("event " + method + ": " + event)));
                    break;
                case "open":
                    Intent intent = Intent.parseUri(method, Intent.URI_INTENT_SCHEME);
                    UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class, intent).setup().get();
                    System.out.println("open " + method);
                    break;
                default:
                    System.out.println("unknown line: " + line);
            }
        }
    }
}
