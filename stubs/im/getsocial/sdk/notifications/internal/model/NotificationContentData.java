// Stand-in for the SDK.
package im.getsocial.sdk.notifications.internal.model;

import im.getsocial.sdk.notifications.NotificationContent;

public class NotificationContentData extends NotificationContent {
}
