// Stand-in for the native SDK's ConflictUser.
package im.getsocial.sdk.communities;

public class ConflictUser extends User {
}
