// Stand-in for the SDK.
package im.getsocial.sdk.invites;

public class ReferralUsersQuery {
    public String eventName;
}
