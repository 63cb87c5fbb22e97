// Stand-in for the SDK; the service keeps its memberships on it.
package im.getsocial.sdk.communities;

import java.util.LinkedHashMap;
import java.util.Map;

public class Group extends GroupContent {
    public int membersCount;
    public long createdAt;
    public Membership membership;
    public transient Map<String, Membership> members = new LinkedHashMap<>();
}
