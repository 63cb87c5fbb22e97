// Stand-in for the native SDK's NotificationsQuery.
package im.getsocial.sdk.notifications;

import java.util.List;

public class NotificationsQuery {
    public List<String> statuses;
}
