// Stand-in for the native SDK's FollowersQuery.
package im.getsocial.sdk.communities;

public class FollowersQuery extends PostActivityTarget {
}
