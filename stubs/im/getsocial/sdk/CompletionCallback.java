// Stand-in for the SDK.
package im.getsocial.sdk;

public interface CompletionCallback {
    void onSuccess();
}
