// Stand-in for the SDK.
package im.getsocial.sdk.communities;

import java.util.List;

public class RemoveActivitiesQuery {
    public List<String> ids;
}
