// Stand-in for the native SDK's UnityEvents: reads how Unity's activity was opened.
package im.getsocial.sdk;

public class UnityEvents {
    public static void handleOnStart() {
    }
}
