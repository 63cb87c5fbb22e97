// Stand-in for the native SDK's UserVotes.
package im.getsocial.sdk.communities;

import java.util.Set;

public class UserVotes {
    public User user;
    public Set<String> votes;
}
