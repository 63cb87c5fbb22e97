// Stand-in for the SDK.
package im.getsocial.sdk;

public interface Callback<T> {
    void onSuccess(T result);
}
