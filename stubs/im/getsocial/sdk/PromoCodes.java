// Stand-in for the native SDK's PromoCodes, with the service's side kept in memory.
package im.getsocial.sdk;

import static im.getsocial.sdk.Service.*;

import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;

import java.util.Date;

public class PromoCodes {
    public static void create(PromoCodeContent content, Callback<PromoCode> success, FailureCallback failure) {
        call(success, failure, () -> {
            PromoCode promoCode = new PromoCode();
            promoCode.code = content.code == null ? app.nextId("PROMO") : content.code;
            if (app.promoCodes.containsKey(promoCode.code)) {
                throw fail(GetSocialError.ILLEGAL_ARGUMENT, "promo code " + promoCode.code + " exists");
            }
            promoCode.maxClaimCount = content.maxClaimCount;
            promoCode.startDate = content.startDate;
            promoCode.endDate = content.endDate;
            promoCode.properties = content.properties;
            promoCode.creator = me();
            app.promoCodes.put(promoCode.code, promoCode);
            return promoCode;
        });
    }

    public static void get(String code, Callback<PromoCode> success, FailureCallback failure) {
        call(success, failure, () -> promoCode(code));
    }

    public static void claim(String code, Callback<PromoCode> success, FailureCallback failure) {
        call(success, failure, () -> {
            PromoCode promoCode = promoCode(code);
            Date now = new Date();
            String refusal = promoCode.startDate != null && promoCode.startDate.after(now) ? "has not started"
                    : promoCode.endDate != null && promoCode.endDate.before(now) ? "has ended"
                    : promoCode.maxClaimCount > 0 && promoCode.claimCount >= promoCode.maxClaimCount ? "is used up" : null;
            if (refusal != null) {
                throw fail(GetSocialError.PERMISSION_DENIED, "promo code " + code + " " + refusal);
            }
            promoCode.claimCount++;
            return promoCode;
        });
    }

    private static PromoCode promoCode(String code) {
        PromoCode promoCode = app.promoCodes.get(code);
        if (promoCode == null) {
            throw fail(GetSocialError.NOT_FOUND, "unknown promo code " + code);
        }
        return promoCode;
    }
}
