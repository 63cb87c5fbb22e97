// Stand-in for the SDK.
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.actions.Action;

import java.util.Map;

public class NotificationContent {
    public String title;
    public String text;
    public Action action;
    public Badge badge;
    public Map<String, String> customData;

    public static class Badge {
        public Integer increase;
        public Integer value;

        public static Badge increaseBy(int increase) {
            Badge badge = new Badge();
            badge.increase = increase;
            return badge;
        }

        public static Badge setTo(int value) {
            Badge badge = new Badge();
            badge.value = value;
            return badge;
        }
    }
}
