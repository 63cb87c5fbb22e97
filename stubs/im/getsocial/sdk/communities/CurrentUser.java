// Stand-in for the native SDK's CurrentUser: the SDK's copy of the current user.
package im.getsocial.sdk.communities;

import static im.getsocial.sdk.Service.*;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;

public class CurrentUser extends User {
    public BanInfo getBanInfo() {
        return banInfo;
    }

    public boolean isBanned() {
        return banInfo != null && (banInfo.expiration == 0 || banInfo.expiration > System.currentTimeMillis() / 1000L);
    }

    /**
     * identity.accessToken is never checked here, so any provider user id is accepted, whereas the
     * real SDK has the service verify the token before it attaches the identity.
     */
    public void addIdentity(Identity identity, CompletionCallback success, Callback<ConflictUser> conflict, FailureCallback failure) {
        call(other -> {
            if (other == null) {
                success.onSuccess();
            } else {
                conflict.onSuccess(other);
            }
        }, failure, () -> {
            User owner = app.owner(identity.providerId, identity.providerUserId);
            if (owner != null && !owner.id.equals(currentUser.id)) {
                return copy(owner, new ConflictUser());
            }
            User me = me();
            me.identities.put(identity.providerId, identity.providerUserId);
            login(me);
            return null;
        });
    }

    public void removeIdentity(String providerId, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> {
            User me = me();
            if (me.identities.remove(providerId) == null) {
                throw fail(GetSocialError.ILLEGAL_ARGUMENT, "no identity of " + providerId);
            }
            login(me);
        });
    }

    public void updateDetails(UserUpdate update, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> {
            User me = me();
            me.displayName = update.displayName == null ? me.displayName : update.displayName;
            me.avatarUrl = update.avatarUrl == null ? me.avatarUrl : update.avatarUrl;
            me.publicProperties = update.publicProperties == null ? me.publicProperties : update.publicProperties;
            login(me);
        });
    }

    public void refresh(CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> login(me()));
    }
}
