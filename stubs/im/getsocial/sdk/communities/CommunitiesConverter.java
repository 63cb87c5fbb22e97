// Stand-in for the SDK.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.api.model.users.UserUpdateData;

public class CommunitiesConverter {
    public static UserUpdate toUserUpdate(UserUpdateData data) {
        return data;
    }
}
