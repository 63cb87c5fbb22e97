// Stand-in for the SDK.
package im.getsocial.sdk.communities;

import java.util.List;

public class UserIdList {
    public List<String> ids;
    public String provider;
}
