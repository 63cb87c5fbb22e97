// Stand-in for the SDK.
package im.getsocial.sdk.notifications;

import java.util.List;

public class NotificationsQuery {
    public List<String> statuses;
}
