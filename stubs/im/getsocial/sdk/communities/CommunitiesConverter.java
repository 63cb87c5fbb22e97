// Stand-in for the native SDK's CommunitiesConverter.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.api.model.users.UserUpdateData;

public class CommunitiesConverter {
    public static UserUpdate toUserUpdate(UserUpdateData data) {
        return data;
    }
}
