// Stand-in for the native SDK's Communities, with the service's side kept in memory.
package im.getsocial.sdk;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.*;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class Communities {
    public static void getActivities(PagingQuery<ActivitiesQuery> query, Callback<PagingResult<Activity>> success, FailureCallback failure) {
    }

    public static void getAnnouncements(AnnouncementsQuery query, Callback<List<Activity>> success, FailureCallback failure) {
    }

    public static void getActivity(String id, Callback<Activity> success, FailureCallback failure) {
    }

    public static void postActivity(ActivityContent content, PostActivityTarget target, Callback<Activity> success, FailureCallback failure) {
    }

    public static void updateActivity(String id, ActivityContent content, Callback<Activity> success, FailureCallback failure) {
    }

    public static void removeActivities(RemoveActivitiesQuery query, CompletionCallback success, FailureCallback failure) {
    }

    public static void getReactions(PagingQuery<ReactionsQuery> query, Callback<PagingResult<UserReactions>> success, FailureCallback failure) {
    }

    public static void addReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
    }

    public static void setReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
    }

    public static void removeReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
    }

    public static void bookmark(String activityId, CompletionCallback success, FailureCallback failure) {
    }

    public static void removeBookmark(String activityId, CompletionCallback success, FailureCallback failure) {
    }

    public static void getVotes(PagingQuery<VotesQuery> query, Callback<PagingResult<UserVotes>> success, FailureCallback failure) {
    }

    public static void addVotes(Set<String> optionIds, String activityId, CompletionCallback success, FailureCallback failure) {
    }

    public static void setVotes(Set<String> optionIds, String activityId, CompletionCallback success, FailureCallback failure) {
    }

    public static void removeVotes(Set<String> optionIds, String activityId, CompletionCallback success, FailureCallback failure) {
    }

    public static void getTags(PagingQuery<TagsQuery> query, Callback<PagingResult<String>> success, FailureCallback failure) {
    }

    public static void getTagsCount(TagsQuery query, Callback<Integer> success, FailureCallback failure) {
    }

    public static void getLabels(PagingQuery<LabelsQuery> query, Callback<PagingResult<String>> success, FailureCallback failure) {
    }

    public static void getLabelsCount(LabelsQuery query, Callback<Integer> success, FailureCallback failure) {
    }

    public static void reportActivity(String activityId, ReportingReason reason, String explanation, CompletionCallback success, FailureCallback failure) {
    }

    public static void addFriends(UserIdList ids, Callback<Integer> success, FailureCallback failure) {
    }

    public static void removeFriends(UserIdList ids, Callback<Integer> success, FailureCallback failure) {
    }

    public static void setFriends(UserIdList ids, Callback<Integer> success, FailureCallback failure) {
    }

    public static void getFriends(PagingQuery<FriendsQuery> query, Callback<PagingResult<User>> success, FailureCallback failure) {
    }

    public static void getFriendsCount(FriendsQuery query, Callback<Integer> success, FailureCallback failure) {
    }

    public static void getSuggestedFriends(SimplePagingQuery query, Callback<PagingResult<User>> success, FailureCallback failure) {
    }

    public static void areFriends(UserIdList ids, Callback<Map<String, Boolean>> success, FailureCallback failure) {
    }

    public static void isFriend(UserId id, Callback<Boolean> success, FailureCallback failure) {
    }

    public static void isFollowing(UserId user, FollowQuery query, Callback<Map<String, Boolean>> success, FailureCallback failure) {
    }

    public static void follow(FollowQuery query, Callback<Integer> success, FailureCallback failure) {
    }

    public static void unfollow(FollowQuery query, Callback<Integer> success, FailureCallback failure) {
    }

    public static void getFollowers(PagingQuery<FollowersQuery> query, Callback<PagingResult<User>> success, FailureCallback failure) {
    }

    public static void getFollowersCount(FollowersQuery query, Callback<Integer> success, FailureCallback failure) {
    }

    public static void getUsers(PagingQuery<UsersQuery> query, Callback<PagingResult<User>> success, FailureCallback failure) {
    }

    public static void getUsers(UserIdList ids, Callback<Map<String, User>> success, FailureCallback failure) {
    }

    public static void getUser(UserId id, Callback<User> success, FailureCallback failure) {
    }

    public static void getUsersCount(UsersQuery query, Callback<Integer> success, FailureCallback failure) {
    }

    public static void getTopics(PagingQuery<TopicsQuery> query, Callback<PagingResult<Topic>> success, FailureCallback failure) {
    }

    public static void getTopic(String id, Callback<Topic> success, FailureCallback failure) {
    }

    public static void getTopicsCount(TopicsQuery query, Callback<Integer> success, FailureCallback failure) {
    }

    public static void createGroup(GroupContent content, Callback<Group> success, FailureCallback failure) {
    }

    public static void updateGroup(String id, GroupContent content, Callback<Group> success, FailureCallback failure) {
    }

    public static void removeGroups(RemoveGroupsQuery query, CompletionCallback success, FailureCallback failure) {
    }

    public static void getGroup(String id, Callback<Group> success, FailureCallback failure) {
    }

    public static void getGroups(PagingQuery<GroupsQuery> query, Callback<PagingResult<Group>> success, FailureCallback failure) {
    }

    public static void getGroupsCount(GroupsQuery query, Callback<Integer> success, FailureCallback failure) {
    }

    public static void getGroupMembers(PagingQuery<MembersQuery> query, Callback<PagingResult<GroupMember>> success, FailureCallback failure) {
    }

    public static void addGroupMembers(AddGroupMembersQuery query, Callback<List<GroupMember>> success, FailureCallback failure) {
    }

    public static void updateGroupMembers(UpdateGroupMembersQuery query, Callback<List<GroupMember>> success, FailureCallback failure) {
    }

    public static void removeGroupMembers(RemoveGroupMembersQuery query, CompletionCallback success, FailureCallback failure) {
    }

    public static void areGroupMembers(String groupId, UserIdList ids, Callback<Map<String, Membership>> success, FailureCallback failure) {
    }

    public static void sendChatMessage(ChatMessageContent content, ChatId target, Callback<ChatMessage> success, FailureCallback failure) {
    }

    public static void getChatMessages(ChatMessagesPagingQuery query, Callback<PagingResult<ChatMessage>> success, FailureCallback failure) {
    }

    public static void getChats(SimplePagingQuery query, Callback<PagingResult<Chat>> success, FailureCallback failure) {
    }

    public static void getChat(ChatId id, Callback<Chat> success, FailureCallback failure) {
    }
}
