// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class RemoveGroupMembersQuery extends MembersQuery {
}
