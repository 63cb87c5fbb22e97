// Stand-in for the SDK.
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.communities.UserIdList;

public class SendNotificationTarget {
    public UserIdList userIdList;
}
