// Stand-in for the native SDK's ReferralUsersQuery.
package im.getsocial.sdk.invites;

public class ReferralUsersQuery {
    public String eventName;
}
