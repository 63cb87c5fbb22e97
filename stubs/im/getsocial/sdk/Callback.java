// Stand-in for the native SDK's Callback.
package im.getsocial.sdk;

public interface Callback<T> {
    void onSuccess(T result);
}
