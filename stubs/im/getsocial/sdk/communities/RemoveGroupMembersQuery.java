// Stand-in for the native SDK's RemoveGroupMembersQuery.
package im.getsocial.sdk.communities;

public class RemoveGroupMembersQuery extends MembersQuery {
}
