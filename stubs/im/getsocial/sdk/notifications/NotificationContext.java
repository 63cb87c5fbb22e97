// Stand-in for the SDK.
package im.getsocial.sdk.notifications;

public class NotificationContext {
    public String action;
}
