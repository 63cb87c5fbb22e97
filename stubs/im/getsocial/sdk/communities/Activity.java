// Stand-in for the native SDK's Activity.
package im.getsocial.sdk.communities;

import java.util.Map;
import java.util.Set;

public class Activity extends ActivityContent {
    public String id;
    public User author;
    public PostActivityTarget source;
    public long createdAt;
    public int commentsCount;
    public Map<String, Integer> reactionsCount;
    public Set<String> myReactions;
    public boolean bookmarked;
    public Set<String> myVotes;
}
