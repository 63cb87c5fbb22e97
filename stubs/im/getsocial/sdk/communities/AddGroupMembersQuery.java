// Stand-in for the native SDK's AddGroupMembersQuery.
package im.getsocial.sdk.communities;

public class AddGroupMembersQuery extends MembersQuery {
}
