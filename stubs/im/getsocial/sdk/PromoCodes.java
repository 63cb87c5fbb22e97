// Stand-in for the native SDK's PromoCodes, with the service's side kept in memory.
package im.getsocial.sdk;

import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;

public class PromoCodes {
    public static void create(PromoCodeContent content, Callback<PromoCode> success, FailureCallback failure) {
    }

    public static void get(String code, Callback<PromoCode> success, FailureCallback failure) {
    }

    public static void claim(String code, Callback<PromoCode> success, FailureCallback failure) {
    }
}
