// Stand-in for the native SDK's RemoveActivitiesQuery.
package im.getsocial.sdk.communities;

import java.util.List;

public class RemoveActivitiesQuery {
    public List<String> ids;
}
