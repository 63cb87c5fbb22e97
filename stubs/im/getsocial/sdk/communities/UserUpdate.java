// Stand-in for the SDK.
package im.getsocial.sdk.communities;

import java.util.Map;

public class UserUpdate {
    public String displayName;
    public String avatarUrl;
    public Map<String, String> publicProperties;
}
