// Stand-in for the native SDK's ReferralData.
package im.getsocial.sdk.invites;

import java.util.Map;

public class ReferralData {
    public String token;
    public String referrerUserId;
    public Map<String, Object> linkParams;
}
