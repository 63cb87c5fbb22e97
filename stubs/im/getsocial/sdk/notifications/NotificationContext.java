// Stand-in for the native SDK's NotificationContext.
package im.getsocial.sdk.notifications;

public class NotificationContext {
    public String action;
}
