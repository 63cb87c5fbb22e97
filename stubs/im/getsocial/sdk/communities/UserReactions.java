// Stand-in for the SDK.
package im.getsocial.sdk.communities;

import java.util.Set;

public class UserReactions {
    public User user;
    public Set<String> reactions;

    public UserReactions(User user, Set<String> reactions) {
        this.user = user;
        this.reactions = reactions;
    }
}
