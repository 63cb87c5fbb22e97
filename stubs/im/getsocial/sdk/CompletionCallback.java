// Stand-in for the native SDK's CompletionCallback.
package im.getsocial.sdk;

public interface CompletionCallback {
    void onSuccess();
}
