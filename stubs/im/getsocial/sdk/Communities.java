// Stand-in for the native SDK's Communities, with the service's side kept in memory.
package im.getsocial.sdk;

import static im.getsocial.sdk.Service.*;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * There is no network client here: every method reads and changes Service's in-memory app and
 * currentUser, while the GetSocial SDK's Communities sends each request to the GetSocial backend.
 */
public class Communities {
    private static final Pattern TAG = Pattern.compile("#(\\w+)");

    public static void getActivities(PagingQuery<ActivitiesQuery> query, Callback<PagingResult<Activity>> success, FailureCallback failure) {
        call(success, failure, () -> {
            ActivitiesQuery q = query.query;
            String author = q.author == null ? null : app.user(q.author).id;
            List<Activity> found = new ArrayList<>();
            for (Activity a : app.activities) {
                if ((q.type == null ? a.source.type != CommunitiesEntityType.ACTIVITY : in(a, q))
                        && (author == null || author.equals(a.author.id))) {
                    found.add(0, view(a));
                }
            }
            return PagingResult.page(found, query);
        });
    }

    public static void getAnnouncements(AnnouncementsQuery query, Callback<List<Activity>> success, FailureCallback failure) {
        call(success, failure, () -> {
            List<Activity> found = new ArrayList<>();
            for (Activity a : app.announcements) {
                if (query == null || in(a, query)) {
                    found.add(view(a));
                }
            }
            return found;
        });
    }

    public static void getActivity(String id, Callback<Activity> success, FailureCallback failure) {
        call(success, failure, () -> view(activity(id)));
    }

    public static void postActivity(ActivityContent content, PostActivityTarget target, Callback<Activity> success, FailureCallback failure) {
        call(success, failure, () -> {
            if (target.type == CommunitiesEntityType.TOPIC) {
                topic(target.id);
            } else if (target.type == CommunitiesEntityType.USER) {
                app.user(target.id);
            } else if (target.type == CommunitiesEntityType.ACTIVITY) {
                activity(target.id);
            } else if (target.type == CommunitiesEntityType.GROUP) {
                Group group = group(target.id);
                allow(group, group.permissions == null ? Role.MEMBER : group.permissions.getOrDefault(CommunitiesAction.POST, Role.MEMBER));
            } else {
                throw fail(GetSocialError.ILLEGAL_ARGUMENT, "no target");
            }
            Activity activity = fill(new Activity(), content);
            // Ids come from the local counter app.nextId, not from the backend.
            activity.id = app.nextId("a");
            activity.author = me();
            activity.source = target;
            // The time comes from this device's clock in seconds, not from a server.
            activity.createdAt = System.currentTimeMillis() / 1000L;
            app.activities.add(activity);
            return view(activity);
        });
    }

    public static void updateActivity(String id, ActivityContent content, Callback<Activity> success, FailureCallback failure) {
        call(success, failure, () -> view(fill(mine(id), content)));
    }

    public static void removeActivities(RemoveActivitiesQuery query, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> {
            for (String id : query.ids) {
                app.activities.remove(mine(id));
            }
        });
    }

    public static void getReactions(PagingQuery<ReactionsQuery> query, Callback<PagingResult<UserReactions>> success, FailureCallback failure) {
        call(success, failure, () -> PagingResult.page(byUser(activity(query.query.activityId).reactions,
                query.query.reaction, UserReactions::new), query));
    }

    public static void addReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> mark(activity(activityId).reactions, Set.of(reaction), false, true));
    }

    public static void setReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> mark(activity(activityId).reactions, Set.of(reaction), true, true));
    }

    public static void removeReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> mark(activity(activityId).reactions, Set.of(reaction), false, false));
    }

    public static void bookmark(String activityId, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> activity(activityId).bookmarks.add(currentUser.id));
    }

    public static void removeBookmark(String activityId, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> activity(activityId).bookmarks.remove(currentUser.id));
    }

    public static void getVotes(PagingQuery<VotesQuery> query, Callback<PagingResult<UserVotes>> success, FailureCallback failure) {
        call(success, failure, () -> PagingResult.page(byUser(activity(query.query.activityId).votes,
                query.query.pollOptionId, UserVotes::new), query));
    }

    public static void addVotes(Set<String> optionIds, String activityId, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> mark(poll(activityId, optionIds), optionIds, false, true));
    }

    public static void setVotes(Set<String> optionIds, String activityId, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> mark(poll(activityId, optionIds), optionIds, true, true));
    }

    public static void removeVotes(Set<String> optionIds, String activityId, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> mark(poll(activityId, optionIds), optionIds, false, false));
    }

    public static void getTags(PagingQuery<TagsQuery> query, Callback<PagingResult<String>> success, FailureCallback failure) {
        call(success, failure, () -> PagingResult.page(terms(true, query.query), query));
    }

    public static void getTagsCount(TagsQuery query, Callback<Integer> success, FailureCallback failure) {
        call(success, failure, () -> terms(true, query).size());
    }

    public static void getLabels(PagingQuery<LabelsQuery> query, Callback<PagingResult<String>> success, FailureCallback failure) {
        call(success, failure, () -> PagingResult.page(terms(false, query.query), query));
    }

    public static void getLabelsCount(LabelsQuery query, Callback<Integer> success, FailureCallback failure) {
        call(success, failure, () -> terms(false, query).size());
    }

    public static void reportActivity(String activityId, ReportingReason reason, String explanation, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> activity(activityId).reports.add(Arrays.asList(currentUser.id, reason, explanation)));
    }

    public static void addFriends(UserIdList ids, Callback<Integer> success, FailureCallback failure) {
        call(success, failure, () -> befriend(app.users(ids), true));
    }

    public static void removeFriends(UserIdList ids, Callback<Integer> success, FailureCallback failure) {
        call(success, failure, () -> befriend(app.users(ids), false));
    }

    public static void setFriends(UserIdList ids, Callback<Integer> success, FailureCallback failure) {
        call(success, failure, () -> {
            List<User> users = app.users(ids);
            for (String id : new ArrayList<>(set(app.friends, currentUser.id))) {
                befriend(List.of(app.user(id)), false);
            }
            return befriend(users, true);
        });
    }

    public static void getFriends(PagingQuery<FriendsQuery> query, Callback<PagingResult<User>> success, FailureCallback failure) {
        call(success, failure, () -> PagingResult.page(users(set(app.friends, app.user(query.query.userId).id)), query));
    }

    public static void getFriendsCount(FriendsQuery query, Callback<Integer> success, FailureCallback failure) {
        call(success, failure, () -> set(app.friends, app.user(query.userId).id).size());
    }

    public static void getSuggestedFriends(SimplePagingQuery query, Callback<PagingResult<User>> success, FailureCallback failure) {
        call(success, failure, () -> {
            Set<String> friends = set(app.friends, currentUser.id);
            Set<String> suggested = new LinkedHashSet<>();
            for (String friend : friends) {
                suggested.addAll(set(app.friends, friend));
            }
            suggested.removeAll(friends);
            suggested.remove(currentUser.id);
            return PagingResult.page(users(suggested), query);
        });
    }

    public static void areFriends(UserIdList ids, Callback<Map<String, Boolean>> success, FailureCallback failure) {
        call(success, failure, () -> byGivenId(ids, user -> set(app.friends, currentUser.id).contains(user.id)));
    }

    public static void isFriend(UserId id, Callback<Boolean> success, FailureCallback failure) {
        call(success, failure, () -> set(app.friends, currentUser.id).contains(app.user(id).id));
    }

    public static void isFollowing(UserId user, FollowQuery query, Callback<Map<String, Boolean>> success, FailureCallback failure) {
        call(success, failure, () -> {
            String follower = app.user(user).id;
            Map<String, Boolean> found = new LinkedHashMap<>();
            for (String id : query.ids) {
                found.put(id, set(app.followers, followed(query.type, id)).contains(follower));
            }
            return found;
        });
    }

    public static void follow(FollowQuery query, Callback<Integer> success, FailureCallback failure) {
        call(success, failure, () -> follow(query, true));
    }

    public static void unfollow(FollowQuery query, Callback<Integer> success, FailureCallback failure) {
        call(success, failure, () -> follow(query, false));
    }

    public static void getFollowers(PagingQuery<FollowersQuery> query, Callback<PagingResult<User>> success, FailureCallback failure) {
        call(success, failure, () -> PagingResult.page(users(set(app.followers, followed(query.query.type, query.query.id))), query));
    }

    public static void getFollowersCount(FollowersQuery query, Callback<Integer> success, FailureCallback failure) {
        call(success, failure, () -> set(app.followers, followed(query.type, query.id)).size());
    }

    public static void getUsers(PagingQuery<UsersQuery> query, Callback<PagingResult<User>> success, FailureCallback failure) {
        call(success, failure, () -> PagingResult.page(found(app.users, query.query), query));
    }

    public static void getUsers(UserIdList ids, Callback<Map<String, User>> success, FailureCallback failure) {
        call(success, failure, () -> byGivenId(ids, user -> user));
    }

    public static void getUser(UserId id, Callback<User> success, FailureCallback failure) {
        call(success, failure, () -> app.user(id));
    }

    public static void getUsersCount(UsersQuery query, Callback<Integer> success, FailureCallback failure) {
        call(success, failure, () -> found(app.users, query).size());
    }

    public static void getTopics(PagingQuery<TopicsQuery> query, Callback<PagingResult<Topic>> success, FailureCallback failure) {
        call(success, failure, () -> PagingResult.page(found(app.topics, query.query), query));
    }

    public static void getTopic(String id, Callback<Topic> success, FailureCallback failure) {
        call(success, failure, () -> topic(id));
    }

    public static void getTopicsCount(TopicsQuery query, Callback<Integer> success, FailureCallback failure) {
        call(success, failure, () -> found(app.topics, query).size());
    }

    public static void createGroup(GroupContent content, Callback<Group> success, FailureCallback failure) {
        call(success, failure, () -> {
            if (app.groups.containsKey(content.id)) {
                throw fail(GetSocialError.ILLEGAL_ARGUMENT, "group " + content.id + " exists");
            }
            Group group = fill(new Group(), content);
            group.id = content.id;
            group.createdAt = System.currentTimeMillis() / 1000L;
            group.members.put(currentUser.id, new Membership(Role.OWNER, MemberStatus.MEMBER));
            app.groups.put(group.id, group);
            return view(group);
        });
    }

    public static void updateGroup(String id, GroupContent content, Callback<Group> success, FailureCallback failure) {
        call(success, failure, () -> {
            Group group = group(id);
            allow(group, Role.ADMIN);
            return view(fill(group, content));
        });
    }

    public static void removeGroups(RemoveGroupsQuery query, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> {
            for (String id : query.ids) {
                allow(group(id), Role.OWNER);
                app.groups.remove(id);
            }
        });
    }

    public static void getGroup(String id, Callback<Group> success, FailureCallback failure) {
        call(success, failure, () -> view(group(id)));
    }

    public static void getGroups(PagingQuery<GroupsQuery> query, Callback<PagingResult<Group>> success, FailureCallback failure) {
        call(success, failure, () -> {
            List<Group> found = found(app.groups.values(), query.query);
            found.forEach(Communities::view);
            return PagingResult.page(found, query);
        });
    }

    public static void getGroupsCount(GroupsQuery query, Callback<Integer> success, FailureCallback failure) {
        call(success, failure, () -> found(app.groups.values(), query).size());
    }

    public static void getGroupMembers(PagingQuery<MembersQuery> query, Callback<PagingResult<GroupMember>> success, FailureCallback failure) {
        call(success, failure, () -> {
            MembersQuery q = query.query;
            List<GroupMember> found = new ArrayList<>();
            group(q.groupId).members.forEach((id, membership) -> {
                if ((q.role == null || q.role == membership.role) && (q.status == null || q.status == membership.status)) {
                    found.add(member(app.user(id), membership));
                }
            });
            return PagingResult.page(found, query);
        });
    }

    public static void addGroupMembers(AddGroupMembersQuery query, Callback<List<GroupMember>> success, FailureCallback failure) {
        call(success, failure, () -> {
            Group group = group(query.groupId);
            List<User> users = app.users(query.userIdList);
            boolean admin = allowed(group, Role.ADMIN);
            if (!admin && (users.size() != 1 || !users.get(0).id.equals(currentUser.id))) {
                throw fail(GetSocialError.PERMISSION_DENIED, "not allowed in group " + group.id);
            }
            List<GroupMember> added = new ArrayList<>();
            for (User user : users) {
                Membership membership = new Membership(admin && query.role != null ? query.role : Role.MEMBER,
                        admin ? (query.status == null ? MemberStatus.MEMBER : query.status)
                                : group.isPrivate ? MemberStatus.APPROVAL_PENDING : MemberStatus.MEMBER);
                group.members.put(user.id, membership);
                added.add(member(user, membership));
            }
            return added;
        });
    }

    public static void updateGroupMembers(UpdateGroupMembersQuery query, Callback<List<GroupMember>> success, FailureCallback failure) {
        call(success, failure, () -> {
            Group group = group(query.groupId);
            allow(group, Role.ADMIN);
            List<GroupMember> updated = new ArrayList<>();
            for (User user : app.users(query.userIdList)) {
                Membership membership = group.members.get(user.id);
                if (membership == null) {
                    throw fail(GetSocialError.NOT_FOUND, user.id + " is not a member");
                }
                membership.role = query.role == null ? membership.role : query.role;
                membership.status = query.status == null ? membership.status : query.status;
                updated.add(member(user, membership));
            }
            return updated;
        });
    }

    public static void removeGroupMembers(RemoveGroupMembersQuery query, CompletionCallback success, FailureCallback failure) {
        call(success, failure, () -> {
            Group group = group(query.groupId);
            for (User user : app.users(query.userIdList)) {
                if (!user.id.equals(currentUser.id)) {
                    allow(group, Role.ADMIN);
                }
                group.members.remove(user.id);
            }
        });
    }

    public static void areGroupMembers(String groupId, UserIdList ids, Callback<Map<String, Membership>> success, FailureCallback failure) {
        call(success, failure, () -> {
            Group group = group(groupId);
            return byGivenId(ids, user -> group.members.get(user.id));
        });
    }

    public static void sendChatMessage(ChatMessageContent content, ChatId target, Callback<ChatMessage> success, FailureCallback failure) {
        call(success, failure, () -> {
            Chat chat = chat(target, true);
            ChatMessage message = new ChatMessage();
            // Message ids come from the local app.nextId counter, not from the backend.
            message.id = app.nextId("m");
            message.author = me();
            message.text = content.text;
            message.attachments = content.attachments;
            message.sentAt = System.currentTimeMillis() / 1000L;
            chat.messages.add(message);
            chat.lastMessage = message;
            app.chats.remove(chat.id);
            app.chats.put(chat.id, chat);
            return message;
        });
    }

    public static void getChatMessages(ChatMessagesPagingQuery query, Callback<PagingResult<ChatMessage>> success, FailureCallback failure) {
        call(success, failure, () -> PagingResult.page(chat(query.chatId, false).messages, query));
    }

    public static void getChats(SimplePagingQuery query, Callback<PagingResult<Chat>> success, FailureCallback failure) {
        call(success, failure, () -> {
            List<Chat> found = new ArrayList<>();
            for (Chat chat : app.chats.values()) {
                if (chat.members.contains(currentUser.id)) {
                    found.add(0, view(chat));
                }
            }
            return PagingResult.page(found, query);
        });
    }

    public static void getChat(ChatId id, Callback<Chat> success, FailureCallback failure) {
        call(success, failure, () -> view(chat(id, false)));
    }

    private static Activity activity(String id) {
        for (List<Activity> activities : List.of(app.activities, app.announcements)) {
            for (Activity activity : activities) {
                if (activity.id.equals(id)) {
                    return activity;
                }
            }
        }
        throw fail(GetSocialError.NOT_FOUND, "unknown activity " + id);
    }

    private static Topic topic(String id) {
        for (Topic topic : app.topics) {
            if (topic.id.equals(id)) {
                topic.followersCount = set(app.followers, CommunitiesEntityType.TOPIC + ":" + id).size();
                return topic;
            }
        }
        throw fail(GetSocialError.NOT_FOUND, "unknown topic " + id);
    }

    private static Set<String> set(Map<String, Set<String>> sets, String key) {
        return sets.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static <T> Map<String, T> byGivenId(UserIdList ids, Function<User, T> value) {
        Map<String, T> found = new LinkedHashMap<>();
        List<User> users = app.users(ids);
        for (int i = 0; i < users.size(); i++) {
            found.put(ids.ids.get(i), value.apply(users.get(i)));
        }
        return found;
    }

    private static List<User> users(Set<String> ids) {
        List<User> users = new ArrayList<>();
        for (String id : ids) {
            users.add(app.user(id));
        }
        return users;
    }

    private static int befriend(List<User> users, boolean add) {
        String me = currentUser.id;
        for (User user : users) {
            if (add && !user.id.equals(me)) {
                set(app.friends, me).add(user.id);
                set(app.friends, user.id).add(me);
            } else if (!add) {
                set(app.friends, me).remove(user.id);
                set(app.friends, user.id).remove(me);
            }
        }
        return set(app.friends, me).size();
    }

    private static String followed(CommunitiesEntityType type, String id) {
        if (type == CommunitiesEntityType.TOPIC) {
            topic(id);
        } else if (type == CommunitiesEntityType.USER) {
            app.user(id);
        } else {
            group(id);
        }
        return type + ":" + id;
    }

    private static int follow(FollowQuery query, boolean add) {
        for (String id : query.ids) {
            Set<String> followers = set(app.followers, followed(query.type, id));
            if (add) {
                followers.add(currentUser.id);
            } else {
                followers.remove(currentUser.id);
            }
        }
        int count = 0;
        for (Map.Entry<String, Set<String>> entry : app.followers.entrySet()) {
            count += entry.getKey().startsWith(query.type + ":") && entry.getValue().contains(currentUser.id) ? 1 : 0;
        }
        return count;
    }

    private static <T> List<T> found(Collection<T> all, SearchQuery query) {
        List<T> found = new ArrayList<>();
        for (T item : all) {
            String text = item instanceof User ? ((User) item).displayName
                    : item instanceof Topic ? topic(((Topic) item).id).title : ((Group) item).title;
            if (matches(text, query)) {
                found.add(item);
            }
        }
        return found;
    }

    private static boolean matches(String text, SearchQuery query) {
        return query == null || query.searchTerm == null || text != null && text.toLowerCase().contains(query.searchTerm.toLowerCase());
    }

    private static Group group(String id) {
        Group group = app.groups.get(id);
        if (group == null) {
            throw fail(GetSocialError.NOT_FOUND, "unknown group " + id);
        }
        return group;
    }

    private static boolean allowed(Group group, Role needed) {
        Membership membership = group.members.get(currentUser.id);
        return membership != null && membership.status == MemberStatus.MEMBER && membership.role.getValue() <= needed.getValue();
    }

    private static void allow(Group group, Role needed) {
        if (!allowed(group, needed)) {
            throw fail(GetSocialError.PERMISSION_DENIED, "not allowed in group " + group.id);
        }
    }

    private static Group fill(Group group, GroupContent content) {
        group.title = content.title;
        group.description = content.description;
        group.avatarUrl = content.avatarUrl;
        group.permissions = content.permissions;
        group.isPrivate = content.isPrivate;
        return group;
    }

    private static Group view(Group group) {
        group.membership = group.members.get(currentUser.id);
        group.membersCount = 0;
        for (Membership membership : group.members.values()) {
            group.membersCount += membership.status == MemberStatus.MEMBER ? 1 : 0;
        }
        return group;
    }

    private static GroupMember member(User user, Membership membership) {
        GroupMember member = copy(user, new GroupMember());
        member.membership = membership;
        return member;
    }

    private static Chat chat(ChatId id, boolean open) {
        String me = currentUser.id;
        String other = id.id == null ? app.user(id.userId).id : null;
        if (me.equals(other)) {
            throw fail(GetSocialError.ILLEGAL_ARGUMENT, "no chat with oneself");
        }
        String chatId = id.id != null ? id.id : me.compareTo(other) < 0 ? me + ":" + other : other + ":" + me;
        Chat chat = app.chats.get(chatId);
        if (chat == null && open && other != null) {
            chat = new Chat();
            chat.id = chatId;
            chat.members = List.of(me, other);
            app.chats.put(chatId, chat);
        }
        if (chat == null || !chat.members.contains(me)) {
            throw fail(GetSocialError.NOT_FOUND, "unknown chat " + chatId);
        }
        return chat;
    }

    private static Chat view(Chat chat) {
        chat.otherMember = app.user(chat.members.get(chat.members.get(0).equals(currentUser.id) ? 1 : 0));
        return chat;
    }

    private static Activity mine(String id) {
        Activity activity = activity(id);
        if (activity.author == null || !activity.author.id.equals(currentUser.id)) {
            throw fail(GetSocialError.PERMISSION_DENIED, "not the author of " + id);
        }
        return activity;
    }

    private static boolean in(Activity activity, PostActivityTarget feed) {
        return activity.source.type == feed.type && activity.source.id.equals(feed.id);
    }

    private static Activity fill(Activity activity, ActivityContent content) {
        activity.text = content.text;
        activity.attachments = content.attachments;
        activity.properties = content.properties;
        activity.labels = content.labels;
        activity.poll = content.poll;
        return activity;
    }

    private static Activity view(Activity activity) {
        String me = currentUser.id;
        activity.reactionsCount = new HashMap<>();
        for (Set<String> reactions : activity.reactions.values()) {
            for (String reaction : reactions) {
                activity.reactionsCount.merge(reaction, 1, Integer::sum);
            }
        }
        activity.myReactions = activity.reactions.getOrDefault(me, Set.of());
        activity.myVotes = activity.votes.getOrDefault(me, Set.of());
        activity.bookmarked = activity.bookmarks.contains(me);
        activity.commentsCount = 0;
        for (Activity comment : app.activities) {
            activity.commentsCount += comment.source.type == CommunitiesEntityType.ACTIVITY && comment.source.id.equals(activity.id) ? 1 : 0;
        }
        for (PollOption option : activity.poll == null ? List.<PollOption>of() : activity.poll) {
            option.voteCount = 0;
            for (Set<String> votes : activity.votes.values()) {
                option.voteCount += votes.contains(option.optionId) ? 1 : 0;
            }
        }
        return activity;
    }

    private static void mark(Map<String, Set<String>> byUser, Set<String> values, boolean replace, boolean add) {
        Set<String> mine = byUser.computeIfAbsent(currentUser.id, id -> new HashSet<>());
        if (replace) {
            mine.clear();
        }
        if (add) {
            mine.addAll(values);
        } else {
            mine.removeAll(values);
        }
    }

    private static <T> List<T> byUser(Map<String, Set<String>> byUser, String value, BiFunction<User, Set<String>, T> entry) {
        List<T> found = new ArrayList<>();
        byUser.forEach((id, values) -> {
            if (!values.isEmpty() && (value == null || values.contains(value))) {
                found.add(entry.apply(app.user(id), values));
            }
        });
        return found;
    }

    private static Map<String, Set<String>> poll(String activityId, Set<String> optionIds) {
        Activity activity = activity(activityId);
        Set<String> known = new HashSet<>();
        for (PollOption option : activity.poll == null ? List.<PollOption>of() : activity.poll) {
            known.add(option.optionId);
        }
        if (!known.containsAll(optionIds)) {
            throw fail(GetSocialError.ILLEGAL_ARGUMENT, "unknown poll options " + optionIds);
        }
        return activity.votes;
    }

    private static List<String> terms(boolean tags, SearchQuery query) {
        Set<String> found = new LinkedHashSet<>();
        for (Activity activity : app.activities) {
            List<String> terms = new ArrayList<>(activity.labels == null || tags ? List.of() : activity.labels);
            for (Matcher matcher = TAG.matcher(tags && activity.text != null ? activity.text : ""); matcher.find();) {
                terms.add(matcher.group(1));
            }
            for (String term : terms) {
                if (matches(term, query)) {
                    found.add(term);
                }
            }
        }
        return new ArrayList<>(found);
    }
}
