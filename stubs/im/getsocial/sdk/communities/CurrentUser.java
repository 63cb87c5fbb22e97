// Stand-in for the native SDK's CurrentUser: the SDK's copy of the current user.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;

public class CurrentUser extends User {
    public BanInfo getBanInfo() {
        return null;
    }

    public boolean isBanned() {
        return false;
    }

    public void addIdentity(Identity identity, CompletionCallback success, Callback<ConflictUser> conflict, FailureCallback failure) {
    }

    public void removeIdentity(String providerId, CompletionCallback success, FailureCallback failure) {
    }

    public void updateDetails(UserUpdate update, CompletionCallback success, FailureCallback failure) {
    }

    public void refresh(CompletionCallback success, FailureCallback failure) {
    }
}
