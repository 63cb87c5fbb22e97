// Stand-in for the SDK.
package im.getsocial.sdk.communities;

import java.util.List;

public class FollowQuery {
    public CommunitiesEntityType type;
    public List<String> ids;
}
