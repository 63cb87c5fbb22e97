// Stand-in for the native SDK's GetSocial, with the service's side kept in memory.
package im.getsocial.sdk;

import static im.getsocial.sdk.Service.*;

import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.common.log.Logger;
import im.getsocial.sdk.internal.common.log.LoggerFactory;
import im.getsocial.sdk.json.serializer.Getson;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class GetSocial {
    private static final Logger log = LoggerFactory.getLogger("GetSocial");
    private static final List<CompletionCallback> initializeListeners = new ArrayList<>();
    static String appId;
    private static String language = "en";
    private static int listenerCount;

    public static void init(String appId) {
        if (isInitialized()) {
            return;
        }
        try {
            // Reads the app's state from a local JSON file under stubs/apps rather than connecting
            // to the GetSocial service; if the file is missing or unreadable, the SDK stays
            // uninitialized and only a warning is logged, with no failure callback.
            String json = new String(Files.readAllBytes(Paths.get("stubs/apps", appId + ".json")));
            app = Getson.fromJson(new JSONObject(json), Service.class);
        } catch (Exception e) {
            log.warn("Cannot initialize app " + appId + ": " + e);
            return;
        }
        GetSocial.appId = appId;
        login(app.newUser());
        for (CompletionCallback listener : new ArrayList<>(initializeListeners)) {
            listener.onSuccess();
        }
    }

    public static void init(Identity identity, CompletionCallback success, FailureCallback failure) {
        if (appId != null) {
            init(appId);
        }
        switchUser(identity, success, failure);
    }

    public static boolean isInitialized() {
        return app != null;
    }

    public static CurrentUser getCurrentUser() {
        return currentUser;
    }

    public static void switchUser(Identity identity, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> {
            User owner = app.owner(identity.providerId, identity.providerUserId);
            if (owner == null) {
                owner = app.newUser();
                owner.identities.put(identity.providerId, identity.providerUserId);
            }
            login(owner);
        });
    }

    public static void resetUser(CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> login(app.newUser()));
    }

    public static void reset(CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> {
            app = null;
            currentUser = null;
        });
    }

    public static void addOnInitializeListener(CompletionCallback listener) {
        initializeListeners.add(listener);
        if (isInitialized()) {
            listener.onSuccess();
        }
    }

    public static String addOnCurrentUserChangedListener(Callback<CurrentUser> listener) {
        String id = String.valueOf(++listenerCount);
        userListeners.put(id, listener);
        return id;
    }

    public static void removeOnUserChangedListener(String id) {
        userListeners.remove(id);
    }

    public static String getLanguage() {
        return language;
    }

    public static boolean setLanguage(String language) {
        if (!Arrays.asList(Locale.getISOLanguages()).contains(language)) {
            return false;
        }
        GetSocial.language = language;
        return true;
    }

    public static void handle(Action action) {
        FailureCallback failure = error -> log.warn(action.type + " failed: " + error.message);
        if (action.type.equals("add_friend")) {
            UserIdList ids = new UserIdList();
            ids.ids = List.of(action.data.get("$user_id"));
            Communities.addFriends(ids, count -> log.debug("friends: " + count), failure);
        } else if (action.type.equals("claim_promo_code")) {
            PromoCodes.claim(action.data.get("$promo_code"), promoCode -> log.debug("claimed " + promoCode.code), failure);
        } else {
            // Only add_friend and claim_promo_code are carried out here; every other action type
            // is just logged, whereas the GetSocial SDK applies its own default handling to them.
            log.debug("no UI here for action " + action.type);
        }
    }

    public static class Device {
        public static String getIdentifier() {
            return Settings.Secure.getString(UnityPlayer.currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        public static boolean isTestDevice() {
            return isInitialized() && app.testDevices.contains(getIdentifier());
        }
    }
}
