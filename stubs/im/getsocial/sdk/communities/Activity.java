// Stand-in for the native SDK's Activity; the service keeps each user's reactions, votes and bookmark on it.
package im.getsocial.sdk.communities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
    public transient Map<String, Set<String>> reactions = new HashMap<>();
    public transient Map<String, Set<String>> votes = new HashMap<>();
    public transient Set<String> bookmarks = new HashSet<>();
    public transient List<Object> reports = new ArrayList<>();
}
