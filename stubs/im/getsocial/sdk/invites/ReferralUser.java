// Stand-in for the SDK.
package im.getsocial.sdk.invites;

import im.getsocial.sdk.communities.User;
import java.util.Map;

public class ReferralUser {
    public User user;
    public String eventName;
    public Map<String, String> customData;
}
