// Stand-in for the native SDK's UserUpdateData.
package im.getsocial.sdk.api.model.users;

import im.getsocial.sdk.communities.UserUpdate;

public class UserUpdateData extends UserUpdate {
}
