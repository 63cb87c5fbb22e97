// Stand-in for the native SDK's Communities, with the service's side kept in memory.
package im.getsocial.sdk;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Communities {
    private static final Pattern TAG = Pattern.compile("#(\\w+)");

    public static void getActivities(PagingQuery<ActivitiesQuery> query, Callback<PagingResult<Activity>> success, FailureCallback failure) {
        Service.call(success, failure, () -> {
            ActivitiesQuery q = query.query;
            String author = q.author == null ? null : Service.app.user(q.author).id;
            List<Activity> found = new ArrayList<>();
            for (Activity a : Service.app.activities) {
                if ((q.type == null ? a.source.type != CommunitiesEntityType.ACTIVITY : in(a, q))
                        && (author == null || author.equals(a.author.id))) {
                    found.add(0, view(a));
                }
            }
            return PagingResult.page(found, query);
        });
    }

    public static void getAnnouncements(AnnouncementsQuery query, Callback<List<Activity>> success, FailureCallback failure) {
        Service.call(success, failure, () -> {
            List<Activity> found = new ArrayList<>();
            for (Activity a : Service.app.announcements) {
                if (query == null || in(a, query)) {
                    found.add(view(a));
                }
            }
            return found;
        });
    }

    public static void getActivity(String id, Callback<Activity> success, FailureCallback failure) {
        Service.call(success, failure, () -> view(activity(id)));
    }

    public static void postActivity(ActivityContent content, PostActivityTarget target, Callback<Activity> success, FailureCallback failure) {
        Service.call(success, failure, () -> {
            if (target.type == CommunitiesEntityType.TOPIC) {
                topic(target.id);
            } else if (target.type == CommunitiesEntityType.USER) {
                Service.app.user(target.id);
            } else if (target.type == CommunitiesEntityType.ACTIVITY) {
                activity(target.id);
            } else if (target.type == CommunitiesEntityType.GROUP) {
                Group group = group(target.id);
                allow(group, group.permissions == null ? Role.MEMBER : group.permissions.getOrDefault(CommunitiesAction.POST, Role.MEMBER));
            } else {
                throw Service.fail(GetSocialError.ILLEGAL_ARGUMENT, "no target");
            }
            Activity activity = fill(new Activity(), content);
            activity.id = Service.app.nextId("a");
            activity.author = Service.me();
            activity.source = target;
            activity.createdAt = System.currentTimeMillis() / 1000L;
            Service.app.activities.add(activity);
            return view(activity);
        });
    }

    public static void updateActivity(String id, ActivityContent content, Callback<Activity> success, FailureCallback failure) {
        Service.call(success, failure, () -> view(fill(mine(id), content)));
    }

    public static void removeActivities(RemoveActivitiesQuery query, CompletionCallback success, FailureCallback failure) {
        Service.call(success, failure, () -> {
            for (String id : query.ids) {
                Service.app.activities.remove(mine(id));
            }
        });
    }

    public static void getReactions(PagingQuery<ReactionsQuery> query, Callback<PagingResult<UserReactions>> success, FailureCallback failure) {
        Service.call(success, failure, () -> PagingResult.page(byUser(activity(query.query.activityId).reactions,
                query.query.reaction, UserReactions::new), query));
    }

    public static void addReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
        Service.call(success, failure, () -> mark(activity(activityId).reactions, Set.of(reaction), false, true));
    }

    public static void setReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
        Service.call(success, failure, () -> mark(activity(activityId).reactions, Set.of(reaction), true, true));
    }

    public static void removeReaction(String reaction, String activityId, CompletionCallback success, FailureCallback failure) {
        Service.call(success, failure, () -> mark(activity(activityId).reactions, Set.of(reaction), false, false));
    }

    public static void bookmark(String activityId, CompletionCallback success, FailureCallback failure) {
        Service.call(success, failure, () -> activity(activityId).bookmarks.add(Service.currentUser.id));
    }

    public static void removeBookmark(String activityId, CompletionCallback success, FailureCallback failure) {
        Service.call(success, failure, () -> activity(activityId).bookmarks.remove(Service.currentUser.id));
    }

    public static void getVotes(PagingQuery<VotesQuery> query, Callback<PagingResult<UserVotes>> success, FailureCallback failure) {
        Service.call(success, failure, () -> PagingResult.page(byUser(activity(query.query.activityId).votes,
                query.query.pollOptionId, UserVotes::new), query));
    }

    public static void addVotes(Set<String> optionIds, String activityId, CompletionCallback success, FailureCallback failure) {
        Service.call(success, failure, () -> mark(poll(activityId, optionIds), optionIds, false, true));
    }

    public static void setVotes(Set<String> optionIds, String activityId, CompletionCallback success, FailureCallback failure) {
        Service.call(success, failure, () -> mark(poll(activityId, optionIds), optionIds, true, true));
    }

    public static void removeVotes(Set<String> optionIds, String activityId, CompletionCallback success, FailureCallback failure) {
        Service.call(success, failure, () -> mark(poll(activityId, optionIds), optionIds, false, false));
    }

    public static void getTags(PagingQuery<TagsQuery> query, Callback<PagingResult<String>> success, FailureCallback failure) {
        Service.call(success, failure, () -> PagingResult.page(terms(true, query.query), query));
    }

    public static void getTagsCount(TagsQuery query, Callback<Integer> success, FailureCallback failure) {
        Service.call(success, failure, () -> terms(true, query).size());
    }

    public static void getLabels(PagingQuery<LabelsQuery> query, Callback<PagingResult<String>> success, FailureCallback failure) {
        Service.call(success, failure, () -> PagingResult.page(terms(false, query.query), query));
    }

    public static void getLabelsCount(LabelsQuery query, Callback<Integer> success, FailureCallback failure) {
        Service.call(success, failure, () -> terms(false, query).size());
    }

    public static void reportActivity(String activityId, ReportingReason reason, String explanation, CompletionCallback success, FailureCallback failure) {
        Service.call(success, failure, () -> activity(activityId).reports.add(Arrays.asList(Service.currentUser.id, reason, explanation)));
    }

    public static void addFriends(UserIdList ids, Callback<Integer> success, FailureCallback failure) {
        Service.call(success, failure, () -> befriend(Service.app.users(ids), true));
    }

    public static void removeFriends(UserIdList ids, Callback<Integer> success, FailureCallback failure) {
        Service.call(success, failure, () -> befriend(Service.app.users(ids), false));
    }

    public static void setFriends(UserIdList ids, Callback<Integer> success, FailureCallback failure) {
        Service.call(success, failure, () -> {
            List<User> users = Service.app.users(ids);
            for (String id : new ArrayList<>(set(Service.app.friends, Service.currentUser.id))) {
                befriend(List.of(Service.app.user(id)), false);
            }
            return befriend(users, true);
        });
    }

    public static void getFriends(PagingQuery<FriendsQuery> query, Callback<PagingResult<User>> success, FailureCallback failure) {
        Service.call(success, failure, () -> PagingResult.page(users(set(Service.app.friends, Service.app.user(query.query.userId).id)), query));
    }

    public static void getFriendsCount(FriendsQuery query, Callback<Integer> success, FailureCallback failure) {
        Service.call(success, failure, () -> set(Service.app.friends, Service.app.user(query.userId).id).size());
    }

    public static void getSuggestedFriends(SimplePagingQuery query, Callback<PagingResult<User>> success, FailureCallback failure) {
        Service.call(success, failure, () -> {
            Set<String> friends = set(Service.app.friends, Service.currentUser.id);
            Set<String> suggested = new LinkedHashSet<>();
            for (String friend : friends) {
                suggested.addAll(set(Service.app.friends, friend));
            }
            suggested.removeAll(friends);
            suggested.remove(Service.currentUser.id);
            return PagingResult.page(users(suggested), query);
        });
    }

    public static void areFriends(UserIdList ids, Callback<Map<String, Boolean>> success, FailureCallback failure) {
        Service.call(success, failure, () -> {
            Map<String, Boolean> found = new LinkedHashMap<>();
            List<User> users = Service.app.users(ids);
            for (int i = 0; i < users.size(); i++) {
                found.put(ids.ids.get(i), set(Service.app.friends, Service.currentUser.id).contains(users.get(i).id));
            }
            return found;
        });
    }

    public static void isFriend(UserId id, Callback<Boolean> success, FailureCallback failure) {
        Service.call(success, failure, () -> set(Service.app.friends, Service.currentUser.id).contains(Service.app.user(id).id));
    }

    public static void isFollowing(UserId user, FollowQuery query, Callback<Map<String, Boolean>> success, FailureCallback failure) {
        Service.call(success, failure, () -> {
            String follower = Service.app.user(user).id;
            Map<String, Boolean> found = new LinkedHashMap<>();
            for (String id : query.ids) {
                found.put(id, set(Service.app.followers, followed(query.type, id)).contains(follower));
            }
            return found;
        });
    }

    public static void follow(FollowQuery query, Callback<Integer> success, FailureCallback failure) {
        Service.call(success, failure, () -> follow(query, true));
    }

    public static void unfollow(FollowQuery query, Callback<Integer> success, FailureCallback failure) {
        Service.call(success, failure, () -> follow(query, false));
    }

    public static void getFollowers(PagingQuery<FollowersQuery> query, Callback<PagingResult<User>> success, FailureCallback failure) {
        Service.call(success, failure, () -> PagingResult.page(users(set(Service.app.followers, followed(query.query.type, query.query.id))), query));
    }

    public static void getFollowersCount(FollowersQuery query, Callback<Integer> success, FailureCallback failure) {
        Service.call(success, failure, () -> set(Service.app.followers, followed(query.type, query.id)).size());
    }

    public static void getUsers(PagingQuery<UsersQuery> query, Callback<PagingResult<User>> success, FailureCallback failure) {
        Service.call(success, failure, () -> PagingResult.page(found(Service.app.users, query.query), query));
    }

    public static void getUsers(UserIdList ids, Callback<Map<String, User>> success, FailureCallback failure) {
        Service.call(success, failure, () -> {
            Map<String, User> found = new LinkedHashMap<>();
            List<User> users = Service.app.users(ids);
            for (int i = 0; i < users.size(); i++) {
                found.put(ids.ids.get(i), users.get(i));
            }
            return found;
        });
    }

    public static void getUser(UserId id, Callback<User> success, FailureCallback failure) {
        Service.call(success, failure, () -> Service.app.user(id));
    }

    public static void getUsersCount(UsersQuery query, Callback<Integer> success, FailureCallback failure) {
        Service.call(success, failure, () -> found(Service.app.users, query).size());
    }

    public static void getTopics(PagingQuery<TopicsQuery> query, Callback<PagingResult<Topic>> success, FailureCallback failure) {
        Service.call(success, failure, () -> PagingResult.page(found(Service.app.topics, query.query), query));
    }

    public static void getTopic(String id, Callback<Topic> success, FailureCallback failure) {
        Service.call(success, failure, () -> topic(id));
    }

    public static void getTopicsCount(TopicsQuery query, Callback<Integer> success, FailureCallback failure) {
        Service.call(success, failure, () -> found(Service.app.topics, query).size());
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

    private static Activity activity(String id) {
        for (Activity activity : Service.app.activities) {
            if (activity.id.equals(id)) {
                return activity;
            }
        }
        for (Activity activity : Service.app.announcements) {
            if (activity.id.equals(id)) {
                return activity;
            }
        }
        throw Service.fail(GetSocialError.NOT_FOUND, "unknown activity " + id);
    }

    private static Topic topic(String id) {
        for (Topic topic : Service.app.topics) {
            if (topic.id.equals(id)) {
                topic.followersCount = set(Service.app.followers, CommunitiesEntityType.TOPIC + ":" + id).size();
                return topic;
            }
        }
        throw Service.fail(GetSocialError.NOT_FOUND, "unknown topic " + id);
    }

    private static Set<String> set(Map<String, Set<String>> sets, String key) {
        return sets.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static List<User> users(Set<String> ids) {
        List<User> users = new ArrayList<>();
        for (String id : ids) {
            users.add(Service.app.user(id));
        }
        return users;
    }

    /**
     * Makes the users the current user's friends, or no longer; answers the current user's friends count.
     */
    private static int befriend(List<User> users, boolean add) {
        String me = Service.currentUser.id;
        for (User user : users) {
            if (add && !user.id.equals(me)) {
                set(Service.app.friends, me).add(user.id);
                set(Service.app.friends, user.id).add(me);
            } else if (!add) {
                set(Service.app.friends, me).remove(user.id);
                set(Service.app.friends, user.id).remove(me);
            }
        }
        return set(Service.app.friends, me).size();
    }

    /**
     * The key of an existing topic, user or group among the followed.
     */
    private static String followed(CommunitiesEntityType type, String id) {
        if (type == CommunitiesEntityType.TOPIC) {
            topic(id);
        } else if (type == CommunitiesEntityType.USER) {
            Service.app.user(id);
        } else {
            group(id);
        }
        return type + ":" + id;
    }

    /**
     * Follows or unfollows; answers how many of that type the current user follows.
     */
    private static int follow(FollowQuery query, boolean add) {
        for (String id : query.ids) {
            Set<String> followers = set(Service.app.followers, followed(query.type, id));
            if (add) {
                followers.add(Service.currentUser.id);
            } else {
                followers.remove(Service.currentUser.id);
            }
        }
        int count = 0;
        for (Map.Entry<String, Set<String>> entry : Service.app.followers.entrySet()) {
            count += entry.getKey().startsWith(query.type + ":") && entry.getValue().contains(Service.currentUser.id) ? 1 : 0;
        }
        return count;
    }

    /**
     * The users (by display name), topics (by title) or groups (by title) that hold the search term.
     */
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
        Group group = Service.app.groups.get(id);
        if (group == null) {
            throw Service.fail(GetSocialError.NOT_FOUND, "unknown group " + id);
        }
        return group;
    }

    /**
     * The current user's membership, which must have the role needed or a better one.
     */
    private static Membership allow(Group group, Role needed) {
        Membership membership = group.members.get(Service.currentUser.id);
        if (membership == null || membership.status != MemberStatus.MEMBER || membership.role.getValue() > needed.getValue()) {
            throw Service.fail(GetSocialError.PERMISSION_DENIED, "not allowed in group " + group.id);
        }
        return membership;
    }

    private static Activity mine(String id) {
        Activity activity = activity(id);
        if (activity.author == null || !activity.author.id.equals(Service.currentUser.id)) {
            throw Service.fail(GetSocialError.PERMISSION_DENIED, "not the author of " + id);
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

    /**
     * The activity as the current user sees it: counts, and the user's own reactions, votes and bookmark.
     */
    private static Activity view(Activity activity) {
        String me = Service.currentUser.id;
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
        for (Activity comment : Service.app.activities) {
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

    /**
     * Adds the current user's values to theirs, removes them, or replaces theirs with them.
     */
    private static void mark(Map<String, Set<String>> byUser, Set<String> values, boolean replace, boolean add) {
        Set<String> mine = byUser.computeIfAbsent(Service.currentUser.id, id -> new HashSet<>());
        if (replace) {
            mine.clear();
        }
        if (add) {
            mine.addAll(values);
        } else {
            mine.removeAll(values);
        }
    }

    /**
     * Each user with their values, those that hold the value given when one is.
     */
    private static <T> List<T> byUser(Map<String, Set<String>> byUser, String value, BiFunction<User, Set<String>, T> entry) {
        List<T> found = new ArrayList<>();
        byUser.forEach((id, values) -> {
            if (!values.isEmpty() && (value == null || values.contains(value))) {
                found.add(entry.apply(Service.app.user(id), values));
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
            throw Service.fail(GetSocialError.ILLEGAL_ARGUMENT, "unknown poll options " + optionIds);
        }
        return activity.votes;
    }

    /**
     * The #words of the activities' texts, or their labels, that hold the search term.
     */
    private static List<String> terms(boolean tags, SearchQuery query) {
        Set<String> found = new LinkedHashSet<>();
        for (Activity activity : Service.app.activities) {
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
