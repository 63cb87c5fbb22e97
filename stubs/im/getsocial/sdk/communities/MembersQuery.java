// Stand-in for the native SDK's MembersQuery.
package im.getsocial.sdk.communities;

public class MembersQuery {
    public String groupId;
    public UserIdList userIdList;
    public Role role;
    public MemberStatus status;
}
