// Stand-in for the native SDK's NotificationContentData.
package im.getsocial.sdk.notifications.internal.model;

import im.getsocial.sdk.notifications.NotificationContent;

public class NotificationContentData extends NotificationContent {
}
