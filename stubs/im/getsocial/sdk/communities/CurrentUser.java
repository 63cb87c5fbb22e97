// Stand-in for the native SDK's CurrentUser: the SDK's copy of the current user.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.Service;

public class CurrentUser extends User {
    public BanInfo getBanInfo() {
        return banInfo;
    }

    public boolean isBanned() {
        return banInfo != null && (banInfo.expiration == 0 || banInfo.expiration > System.currentTimeMillis() / 1000L);
    }

    public void addIdentity(Identity identity, CompletionCallback success, Callback<ConflictUser> conflict, FailureCallback failure) {
        Service.call(other -> {
            if (other == null) {
                success.onSuccess();
            } else {
                conflict.onSuccess(other);
            }
        }, failure, () -> {
            User owner = Service.app.owner(identity.providerId, identity.providerUserId);
            if (owner != null && !owner.id.equals(Service.currentUser.id)) {
                return Service.copy(owner, new ConflictUser());
            }
            User me = Service.me();
            me.identities.put(identity.providerId, identity.providerUserId);
            Service.login(me);
            return null;
        });
    }

    public void removeIdentity(String providerId, CompletionCallback success, FailureCallback failure) {
        Service.call(success, failure, () -> {
            User me = Service.me();
            if (me.identities.remove(providerId) == null) {
                throw Service.fail(GetSocialError.ILLEGAL_ARGUMENT, "no identity of " + providerId);
            }
            Service.login(me);
        });
    }

    public void updateDetails(UserUpdate update, CompletionCallback success, FailureCallback failure) {
        Service.call(success, failure, () -> {
            User me = Service.me();
            me.displayName = update.displayName == null ? me.displayName : update.displayName;
            me.avatarUrl = update.avatarUrl == null ? me.avatarUrl : update.avatarUrl;
            me.publicProperties = update.publicProperties == null ? me.publicProperties : update.publicProperties;
            Service.login(me);
        });
    }

    public void refresh(CompletionCallback success, FailureCallback failure) {
        Service.call(success, failure, () -> Service.login(Service.me()));
    }
}
