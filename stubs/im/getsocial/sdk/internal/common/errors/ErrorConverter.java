// Stand-in for the SDK.
package im.getsocial.sdk.internal.common.errors;

import im.getsocial.sdk.GetSocialError;

public class ErrorConverter {
    public static GetSocialError toGetSocialError(Exception e) {
        return new GetSocialError(GetSocialError.ILLEGAL_ARGUMENT, e.getMessage());
    }
}
