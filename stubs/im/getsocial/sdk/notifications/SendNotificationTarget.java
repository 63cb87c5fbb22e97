// Stand-in for the native SDK's SendNotificationTarget.
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.communities.UserIdList;

public class SendNotificationTarget {
    public UserIdList userIdList;
}
