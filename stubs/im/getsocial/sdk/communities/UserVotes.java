// Stand-in for the SDK.
package im.getsocial.sdk.communities;

import java.util.Set;

public class UserVotes {
    public User user;
    public Set<String> votes;

    public UserVotes(User user, Set<String> votes) {
        this.user = user;
        this.votes = votes;
    }
}
