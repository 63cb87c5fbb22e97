// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class AddGroupMembersQuery extends MembersQuery {
}
