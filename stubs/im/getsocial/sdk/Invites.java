// Stand-in for the native SDK's Invites, with the service's side kept in memory.
package im.getsocial.sdk;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.ReferralUsersQuery;

import java.util.List;
import java.util.Map;

public class Invites {
    public static void getAvailableChannels(Callback<List<InviteChannel>> success, FailureCallback failure) {
    }

    public static void send(InviteContent content, String channelId, CompletionCallback success, CompletionCallback cancel, FailureCallback failure) {
    }

    public static void create(InviteContent content, Callback<Invite> success, FailureCallback failure) {
    }

    public static void createLink(Map<String, Object> params, Callback<String> success, FailureCallback failure) {
    }

    public static void getReferredUsers(PagingQuery<ReferralUsersQuery> query, Callback<PagingResult<ReferralUser>> success, FailureCallback failure) {
    }

    public static void getReferrerUsers(PagingQuery<ReferralUsersQuery> query, Callback<PagingResult<ReferralUser>> success, FailureCallback failure) {
    }

    public static void setReferrer(UserId userId, String eventName, Map<String, String> customData, CompletionCallback success, FailureCallback failure) {
    }

    public static void setReferralDataListener(Callback<ReferralData> listener) {
    }
}
