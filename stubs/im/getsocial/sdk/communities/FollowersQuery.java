// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class FollowersQuery extends PostActivityTarget {
}
