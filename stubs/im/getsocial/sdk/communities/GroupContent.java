// Stand-in for the SDK.
package im.getsocial.sdk.communities;

import java.util.Map;

public class GroupContent {
    public String id;
    public String title;
    public String description;
    public String avatarUrl;
    public Map<CommunitiesAction, Role> permissions;
    public boolean isPrivate;
}
