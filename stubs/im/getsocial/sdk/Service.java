// Stand-in for the SDK's remote service: the app's data (stubs/apps/<appId>.json) and all that users make, kept in memory.
package im.getsocial.sdk;

import im.getsocial.sdk.communities.Activity;
import im.getsocial.sdk.communities.Chat;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.promocodes.PromoCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class Service {
    public static Service app;
    public static CurrentUser currentUser;
    static final Map<String, Callback<CurrentUser>> userListeners = new LinkedHashMap<>();

    public List<Topic> topics = new ArrayList<>();
    public List<Activity> announcements = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<InviteChannel> inviteChannels = new ArrayList<>();
    public List<String> testDevices = new ArrayList<>();
    List<Object> events = new ArrayList<>();
    List<Activity> activities = new ArrayList<>();
    Map<String, Group> groups = new LinkedHashMap<>();
    Map<String, Chat> chats = new LinkedHashMap<>();
    Map<String, ReferralData> links = new HashMap<>();
    List<Object[]> referrals = new ArrayList<>();
    Map<String, PromoCode> promoCodes = new HashMap<>();
    Map<String, List<Notification>> notifications = new HashMap<>();
    Set<String> pushDisabled = new HashSet<>();
    Map<String, Set<String>> friends = new HashMap<>();
    Map<String, Set<String>> followers = new LinkedHashMap<>();
    Map<String, Integer> counters = new HashMap<>();

    public static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static Failure fail(int code, String message) {
        return new Failure(code, message);
    }

    /**
     * Runs the work at once on the calling thread, so success or failure has already been called
     * when this returns, unlike the real SDK, which sends the request to the GetSocial service and
     * answers through the callback later.
     */
    public static <T> void call(Callback<T> success, FailureCallback failure, Supplier<T> work) {
        T result;
        try {
            if (app == null) {
                throw fail(GetSocialError.NOT_INITIALIZED, "not initialized");
            }
            result = work.get();
        } catch (Failure e) {
            failure.onFailure(new GetSocialError(e.code, e.getMessage()));
            return;
        }
        success.onSuccess(result);
    }

    public static void call(CompletionCallback success, FailureCallback failure, Runnable work) {
        call(result -> success.onSuccess(), failure, () -> {
            work.run();
            return null;
        });
    }

    public String nextId(String prefix) {
        counters.merge(prefix, 1, Integer::sum);
        return prefix + counters.get(prefix);
    }

    public User newUser() {
        User user = new User();
        user.id = nextId("u");
        user.identities = new HashMap<>();
        user.publicProperties = new HashMap<>();
        users.add(user);
        return user;
    }

    public User user(String id) {
        for (User user : users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        throw fail(GetSocialError.NOT_FOUND, "unknown user " + id);
    }

    public User owner(String provider, String providerUserId) {
        for (User user : users) {
            if (providerUserId.equals(user.identities.get(provider))) {
                return user;
            }
        }
        return null;
    }

    public User user(UserId id) {
        User user = id.provider == null ? user(id.id) : owner(id.provider, id.id);
        if (user == null) {
            throw fail(GetSocialError.NOT_FOUND, "unknown user " + id.provider + ":" + id.id);
        }
        return user;
    }

    public List<User> users(UserIdList ids) {
        List<User> users = new ArrayList<>();
        for (String id : ids.ids) {
            UserId userId = new UserId();
            userId.id = id;
            userId.provider = ids.provider;
            users.add(user(userId));
        }
        return users;
    }

    public static User me() {
        return app.user(currentUser.id);
    }

    public static <T extends User> T copy(User from, T to) {
        to.id = from.id;
        to.displayName = from.displayName;
        to.avatarUrl = from.avatarUrl;
        to.identities = new HashMap<>(from.identities);
        to.publicProperties = new HashMap<>(from.publicProperties);
        to.banInfo = from.banInfo;
        return to;
    }

    public static void login(User record) {
        currentUser = copy(record, new CurrentUser());
        for (Callback<CurrentUser> listener : new ArrayList<>(userListeners.values())) {
            listener.onSuccess(currentUser);
        }
    }
}
