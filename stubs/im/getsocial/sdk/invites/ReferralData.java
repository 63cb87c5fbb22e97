// Stand-in for the SDK.
package im.getsocial.sdk.invites;

import java.util.Map;

public class ReferralData {
    public String token;
    public String referrerUserId;
    public Map<String, Object> linkParams;
}
