// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class UpdateGroupMembersQuery extends MembersQuery {
}
