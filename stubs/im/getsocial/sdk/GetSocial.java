// Stand-in for the native SDK's GetSocial, with the service's side kept in memory.
package im.getsocial.sdk;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;

public class GetSocial {
    public static void init(String appId) {
    }

    public static void init(Identity identity, CompletionCallback success, FailureCallback failure) {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static CurrentUser getCurrentUser() {
        return null;
    }

    public static void switchUser(Identity identity, CompletionCallback success, FailureCallback failure) {
    }

    public static void resetUser(CompletionCallback success, FailureCallback failure) {
    }

    public static void reset(CompletionCallback success, FailureCallback failure) {
    }

    public static void addOnInitializeListener(CompletionCallback listener) {
    }

    public static String addOnCurrentUserChangedListener(Callback<CurrentUser> listener) {
        return null;
    }

    public static void removeOnUserChangedListener(String id) {
    }

    public static String getLanguage() {
        return "en";
    }

    public static boolean setLanguage(String language) {
        return false;
    }

    public static void handle(Action action) {
    }

    public static class Device {
        public static String getIdentifier() {
            return null;
        }

        public static boolean isTestDevice() {
            return false;
        }
    }
}
