// Stand-in for the native SDK's FailureCallback.
package im.getsocial.sdk;

public interface FailureCallback {
    void onFailure(GetSocialError error);
}
