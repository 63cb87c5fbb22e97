// Stand-in for the SDK.
package im.getsocial.sdk.invites;

import im.getsocial.sdk.communities.User;

import java.util.Map;

public class ReferralUser {
    public User user;
    public String eventName;
    public Map<String, String> customData;

    public ReferralUser(User user, String eventName, Map<String, String> customData) {
        this.user = user;
        this.eventName = eventName;
        this.customData = customData;
    }
}
