// Stand-in for the native SDK's UpdateGroupMembersQuery.
package im.getsocial.sdk.communities;

public class UpdateGroupMembersQuery extends MembersQuery {
}
