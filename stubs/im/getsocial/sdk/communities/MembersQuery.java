// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class MembersQuery {
    public String groupId;
    public UserIdList userIdList;
    public Role role;
    public MemberStatus status;
}
