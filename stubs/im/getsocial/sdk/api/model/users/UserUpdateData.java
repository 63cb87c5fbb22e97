// Stand-in for the SDK.
package im.getsocial.sdk.api.model.users;

import im.getsocial.sdk.communities.UserUpdate;

public class UserUpdateData extends UserUpdate {
}
