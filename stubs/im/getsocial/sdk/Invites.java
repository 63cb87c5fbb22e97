// Stand-in for the native SDK's Invites, with the service's side kept in memory.
package im.getsocial.sdk;

import static im.getsocial.sdk.Service.*;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.ReferralUsersQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Invites {
    static Callback<ReferralData> referralDataListener;

    public static void getAvailableChannels(Callback<List<InviteChannel>> success, FailureCallback failure) {
        call(success, failure, () -> app.inviteChannels);
    }

    /**
     * Only checks that channelId names a known channel and then reports success. The content is
     * ignored, no sharing app is opened and cancel is never called, whereas the real SDK opens the
     * chosen channel so the user can send the invite.
     */
    public static void send(InviteContent content, String channelId, CompletionCallback success, CompletionCallback cancel, FailureCallback failure) {
        call(success, failure, () -> {
            for (InviteChannel channel : app.inviteChannels) {
                if (channel.id.equals(channelId)) {
                    return;
                }
            }
            throw fail(GetSocialError.NOT_FOUND, "unknown channel " + channelId);
        });
    }

    public static void create(InviteContent content, Callback<Invite> success, FailureCallback failure) {
        call(success, failure, () -> {
            Invite invite = new Invite();
            invite.referralUrl = link(content.linkParams);
            invite.content = content;
            return invite;
        });
    }

    public static void createLink(Map<String, Object> params, Callback<String> success, FailureCallback failure) {
        call(success, failure, () -> link(params));
    }

    public static void getReferredUsers(PagingQuery<ReferralUsersQuery> query, Callback<PagingResult<ReferralUser>> success, FailureCallback failure) {
        call(success, failure, () -> PagingResult.page(referrals(query.query, 0), query));
    }

    public static void getReferrerUsers(PagingQuery<ReferralUsersQuery> query, Callback<PagingResult<ReferralUser>> success, FailureCallback failure) {
        call(success, failure, () -> PagingResult.page(referrals(query.query, 1), query));
    }

    public static void setReferrer(UserId userId, String eventName, Map<String, String> customData, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> {
            String referrer = app.user(userId).id;
            if (referrer.equals(currentUser.id)) {
                throw fail(GetSocialError.ILLEGAL_ARGUMENT, "a user can't refer itself");
            }
            app.referrals.add(new Object[] {referrer, currentUser.id, eventName, customData});
        });
    }

    public static void setReferralDataListener(Callback<ReferralData> listener) {
        referralDataListener = listener;
    }

    private static String link(Map<String, Object> params) {
        ReferralData data = new ReferralData();
        data.token = app.nextId("t");
        data.referrerUserId = currentUser.id;
        data.linkParams = params;
        app.links.put(data.token, data);
        // The link uses the app id as its scheme, unlike the real SDK, whose referral links are
        // web links issued by the GetSocial service.
        return GetSocial.appId + "://invite/" + data.token;
    }

    @SuppressWarnings("unchecked")
    private static List<ReferralUser> referrals(ReferralUsersQuery query, int side) {
        List<ReferralUser> found = new ArrayList<>();
        for (Object[] referral : app.referrals) {
            if (referral[side].equals(currentUser.id) && (query == null || query.eventName == null || query.eventName.equals(referral[2]))) {
                found.add(new ReferralUser(app.user((String) referral[1 - side]), (String) referral[2], (Map<String, String>) referral[3]));
            }
        }
        return found;
    }
}
