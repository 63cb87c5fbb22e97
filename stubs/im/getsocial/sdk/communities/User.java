// Stand-in for the SDK.
package im.getsocial.sdk.communities;

import java.util.Map;

public class User {
    public String id;
    public String displayName;
    public String avatarUrl;
    public Map<String, String> identities;
    public Map<String, String> publicProperties;
    public BanInfo banInfo;
}
