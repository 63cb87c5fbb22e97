// Stand-in for the native SDK's UserReactions.
package im.getsocial.sdk.communities;

import java.util.Set;

public class UserReactions {
    public User user;
    public Set<String> reactions;
}
