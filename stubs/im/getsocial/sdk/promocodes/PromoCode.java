// Stand-in for the SDK.
package im.getsocial.sdk.promocodes;

import im.getsocial.sdk.communities.User;

public class PromoCode extends PromoCodeContent {
    public User creator;
    public int claimCount;
}
