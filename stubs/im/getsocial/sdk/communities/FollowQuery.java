// Stand-in for the native SDK's FollowQuery.
package im.getsocial.sdk.communities;

import java.util.List;

public class FollowQuery {
    public CommunitiesEntityType type;
    public List<String> ids;
}
