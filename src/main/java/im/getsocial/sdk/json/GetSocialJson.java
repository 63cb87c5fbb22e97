/*
 * Routes named SDK calls, each carried as a method string plus a body string, onto the GetSocial,
 * Communities, Invites, Notifications, PromoCodes and Analytics APIs, and turns their results back
 * into JSON text. A static block registers custom Getson converters for bitmaps, media, enum
 * codes, dates, badges and localized text, so every parse and toJson made through this class uses
 * them. callSync answers at once with a JSON string. callAsync decodes the body into a query or a
 * small request holder, dispatches it, and reports the outcome through two string callbacks.
 * registerListener wires SDK listeners to one callback, and toSortedJson writes key-sorted JSON by
 * walking the converted tree.
 */
package im.getsocial.sdk.json;

import android.graphics.Bitmap;
import android.util.Base64;

import im.getsocial.sdk.Analytics;
import im.getsocial.sdk.Callback;
import im.getsocial.sdk.Communities;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.Invites;
import im.getsocial.sdk.Notifications;
import im.getsocial.sdk.PromoCodes;
import im.getsocial.sdk.UnityEvents;
import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.api.model.users.UserUpdateData;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.AddGroupMembersQuery;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.communities.ChatMessageContent;
import im.getsocial.sdk.communities.ChatMessagesPagingQuery;
import im.getsocial.sdk.communities.CommunitiesAction;
import im.getsocial.sdk.communities.CommunitiesConverter;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.GroupsQuery;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.LabelsQuery;
import im.getsocial.sdk.communities.MemberStatus;
import im.getsocial.sdk.communities.MembersQuery;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.RemoveGroupMembersQuery;
import im.getsocial.sdk.communities.RemoveGroupsQuery;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.Role;
import im.getsocial.sdk.communities.TagsQuery;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.UpdateGroupMembersQuery;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UserUpdate;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.communities.VotesQuery;
import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.common.errors.ErrorConverter;
import im.getsocial.sdk.internal.common.log.Logger;
import im.getsocial.sdk.internal.common.log.LoggerFactory;
import im.getsocial.sdk.internal.image.BitmapEncoder;
import im.getsocial.sdk.internal.media.model.InternalMediaContent;
import im.getsocial.sdk.internal.media.model.MediaType;
import im.getsocial.sdk.internal.unity.BitmapFactory;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUsersQuery;
import im.getsocial.sdk.json.serializer.Getson;
import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.media.MediaAttachmentConverter;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.notifications.NotificationContext;
import im.getsocial.sdk.notifications.NotificationsConverter;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.internal.model.NotificationContentData;
import im.getsocial.sdk.promocodes.PromoCodeContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSocialJson {
    private static final Logger log = LoggerFactory.getLogger("JSON");

    static {
        // Runs once, when the class is initialised, which happens before any of its static methods
        // run, so the converters are in place for every Getson call made here. Role and
        // CommunitiesEntityType are registered in both directions: they are read from numbers and
        // written as their getValue result.
        Getson.registerCustomSerializer(Bitmap.class, GetSocialJson::encodeBitmap);
        Getson.registerCustomSerializer(MediaAttachment.class, GetSocialJson::attachmentToJson);

        Getson.registerCustomDeserializer(CommunitiesAction.class, GetSocialJson::parseAction);
        Getson.registerCustomDeserializer(MemberStatus.class, GetSocialJson::parseMemberStatus);
        Getson.registerCustomDeserializer(Role.class, GetSocialJson::parseRole);
        Getson.registerCustomDeserializer(CommunitiesEntityType.class, GetSocialJson::parseEntityType);
        Getson.registerCustomSerializer(Role.class, Role::getValue);
        Getson.registerCustomSerializer(CommunitiesEntityType.class, CommunitiesEntityType::getValue);
        Getson.registerCustomDeserializer(UserUpdate.class, GetSocialJson::parseUserUpdate);

        Getson.registerCustomDeserializer(InternalMediaContent.class, GetSocialJson::parseMediaContent);
        Getson.registerCustomDeserializer(MediaAttachment.class, GetSocialJson::parseMediaAttachment);
        Getson.registerCustomDeserializer(NotificationContent.class, GetSocialJson::parseNotificationContent);
        Getson.registerCustomSerializer(LocalizableText.class, GetSocialJson::localizableTextToJson);
        Getson.registerCustomDeserializer(Date.class, GetSocialJson::parseDate);
        Getson.registerCustomDeserializer(NotificationContent.Badge.class, GetSocialJson::parseBadge);
    }

    /**
     * Writes a bitmap as Base64 text of the bytes BitmapEncoder produces. Android's DEFAULT flag
     * wraps the output with line breaks. A null bitmap stays null, which lets the serializer
     * handle absent images.
     */
    private static Object encodeBitmap(Bitmap bitmap) {
        return bitmap == null ? null : Base64.encodeToString(BitmapEncoder.toByteArray(bitmap), Base64.DEFAULT);
    }

    /**
     * Serializes an attachment as an object with imageUrl, videoUrl and the raw video and image
     * content taken from MediaAttachmentConverter. org.json removes a key whose value is put as
     * null, so only the parts the attachment has appear. A JSONException is logged, and the object
     * is returned holding whatever keys were set before it.
     */
    private static Object attachmentToJson(MediaAttachment attachment) {
        if (attachment == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("imageUrl", attachment.getImageUrl());
            object.put("videoUrl", attachment.getVideoUrl());
            object.put("video", MediaAttachmentConverter.getContent(attachment, MediaType.VIDEO));
            object.put("image", MediaAttachmentConverter.getContent(attachment, MediaType.IMAGE));
        } catch (JSONException e) {
            log.debug(e);
        }

        return object;
    }

    /**
     * Accepts either form. A number is matched by value after intValue, so 2.7 is looked up as 2,
     * and a string is matched by name. Any other JSON type, null included, gives null.
     */
    private static CommunitiesAction parseAction(Object value) {
        if (value instanceof Number) {
            return CommunitiesAction.findByValue(((Number) value).intValue());
        } else if (value instanceof String) {
            return CommunitiesAction.findByName((String) value);
        }
        return null;
    }

    /**
     * Only numeric input is understood, truncated by intValue. A string name or null yields null.
     */
    private static MemberStatus parseMemberStatus(Object value) {
        if (value instanceof Number) {
            return MemberStatus.findByValue(((Number) value).intValue());
        }
        return null;
    }

    /**
     * Numbers only, truncated by intValue. The reverse direction writes Role.getValue, as
     * registered in the static block.
     */
    private static Role parseRole(Object value) {
        if (value instanceof Number) {
            return Role.findByValue(((Number) value).intValue());
        }
        return null;
    }

    /**
     * Same rule as parseRole: a numeric code only, anything else gives null. Writing uses
     * getValue.
     */
    private static CommunitiesEntityType parseEntityType(Object value) {
        if (value instanceof Number) {
            return CommunitiesEntityType.findByValue(((Number) value).intValue());
        }
        return null;
    }
    /**
     * Works in two steps. Getson first fills a UserUpdateData from the object, then
     * CommunitiesConverter turns it into the public UserUpdate. The cast requires a JSON object,
     * and any other non-null value throws ClassCastException.
     */
    private static UserUpdate parseUserUpdate(Object value) {
        return CommunitiesConverter.toUserUpdate(Getson.fromJson((JSONObject) value, UserUpdateData.class));
    }

    @SneakyThrows
    private static InternalMediaContent parseMediaContent(Object value) {
        if (value == null) {
            return null;
        }

        JSONObject mediaJson = (JSONObject) value;

        if (!mediaJson.isNull("image")) {
            return InternalMediaContent.image(Base64.decode(mediaJson.getString("image"), Base64.DEFAULT));
        }

        if (!mediaJson.isNull("video")) {
            return InternalMediaContent.video(Base64.decode(mediaJson.getString("video"), Base64.DEFAULT));
        }
        if (!mediaJson.isNull("imageUrl")) {
            return InternalMediaContent.imageUrl(mediaJson.getString("imageUrl"));
        }

        if (!mediaJson.isNull("videoUrl")) {
            return InternalMediaContent.videoUrl(mediaJson.getString("videoUrl"));
        }

        return null;
    }

    /**
     * Reuses the InternalMediaContent deserializer registered above through Getson, so the same
     * key priority applies, then converts to the public type. When no source key is set, the
     * attachment is null rather than empty.
     */
    private static MediaAttachment parseMediaAttachment(Object json) {
        InternalMediaContent internal = Getson.fromJson((JSONObject) json, InternalMediaContent.class);
        if (internal == null) {
            return null;
        }
        return MediaAttachmentConverter.toMediaAttachment(internal);
    }

    /**
     * Follows the same two-step pattern as parseUserUpdate. The wire fields go into
     * NotificationContentData, then NotificationsConverter builds the public content.
     */
    private static NotificationContent parseNotificationContent(Object json) {
        return NotificationsConverter.toNotificationContent(Getson.fromJson((JSONObject) json, NotificationContentData.class));
    }

    /**
     * Writes the text as a single JSON string, the result of getLocalisedString, not as an object
     * of translations.
     */
    private static Object localizableTextToJson(LocalizableText localizableText) {
        return localizableText.getLocalisedString();
    }

    @SneakyThrows
    private static NotificationContent.Badge parseBadge(Object json) {
        if (json == null) {
            return null;
        } else {
            JSONObject badgeContent = (JSONObject) json;
            if (!badgeContent.isNull("increase") && badgeContent.getInt("increase") != 0) {
                return NotificationContent.Badge.increaseBy(badgeContent.getInt("increase"));
            }
            if (!badgeContent.isNull("value")) {
                return NotificationContent.Badge.setTo(badgeContent.getInt("value"));
            }
            else if (!badgeContent.isNull("badge")) {
                return NotificationContent.Badge.setTo(badgeContent.getInt("badge"));
            }
            else {
                return null;
            }
        }
    }

    /**
     * Reads epoch seconds and converts them to milliseconds, so 90 becomes new Date(90000).
     * longValue truncates fractions, so 1.9 becomes 1000 ms. Zero means no date and yields null,
     * as does any non-number such as a string.
     */
    private static Date parseDate(Object value) {
        if (!(value instanceof Number)) {
            return null;
        }
        if (((Number) value).longValue() == 0L) {
            return null;
        }
        return new Date(((Number) value).longValue() * 1000L);
    }

    @SneakyThrows
    public static String callSync(String method, String body) {
        Object resp = null;

        switch (method) {
            // GetSocial
            case "GetSocial.init":
                GetSocial.init(body);
                break;
            case "GetSocial.getCurrentUser":
                resp = GetSocial.getCurrentUser();
                break;
            case "GetSocial.handleAction":
                GetSocial.handle(GetSocialJson.parse(body, Action.class));
                break;
            case "GetSocial.getLanguage":
                resp = GetSocial.getLanguage();
                break;
            case "GetSocial.isInitialized":
                resp = GetSocial.isInitialized();
                break;
            case "GetSocial.setLanguage":
                resp = GetSocial.setLanguage(body);
                break;
            case "GetSocial.handleOnStartUnityEvent":
                UnityEvents.handleOnStart();
                break;
            case "GetSocial.removeOnCurrentUserChangedListener":
                GetSocial.removeOnUserChangedListener(body);
                break;
            case "GetSocial.isTestDevice":
                resp = GetSocial.Device.isTestDevice();
                break;
            case "GetSocial.getDeviceId":
                resp = GetSocial.Device.getIdentifier();
                break;
            case "Analytics.trackPurchase":
                resp = Analytics.trackPurchaseEvent(Getson.fromJson(new JSONObject(body), PurchaseData.class));
                break;
            case "Analytics.trackCustomEvent":
                // Reads eventName and eventData through the holder class further down. A missing
                // key leaves its field null, and that null is handed to Analytics as it is.
                TrackCustomEventRequest eventRequest = Getson.fromJson(new JSONObject(body), TrackCustomEventRequest.class);
                resp = Analytics.trackCustomEvent(eventRequest.eventName, eventRequest.eventData);
                break;
            case "Notifications.registerDevice":
                Notifications.registerDevice();
                break;
            case "Invites.registerPlugin":
                // Answers false without calling into the SDK.
                resp = false;
                break;
            // CurrentUser
            case "CurrentUser.getBanInfo":
                // getCurrentUser is called again for the actual read. With no user, the answer is
                // null for the ban info and false for isBanned, so neither call throws.
                resp = GetSocial.getCurrentUser() != null ? GetSocial.getCurrentUser().getBanInfo() : null;
                break;
            case "CurrentUser.isBanned":
                resp = GetSocial.getCurrentUser() != null ? GetSocial.getCurrentUser().isBanned() : false;
                break;
            default: {
                log.warn("Unknown method " + method + " {" + body + "}");
            }
        }

        final Object json = Getson.toJson(resp);
        return json == null ? null : json.toString();
    }

    /**
     * Every failure ends in onFailure. That covers errors the SDK reports through
     * onFailureCallback, and any exception thrown while parsing the body or dispatching, which the
     * catch turns into a GetSocialError through ErrorConverter. Success always goes through
     * respond, so the caller gets JSON text even for void operations, where the value is null. The
     * body format depends on the method: a raw string, a JSON object, a paging wrapper, or a JSON
     * array.
     */
    public static void callAsync(String method, String body, final Callback<String> onSuccess,
            final Callback<String> onFailure) {

        // Adapts the string failure callback so SDK calls can report GetSocialError objects, which
        // respondWithError turns into JSON text.
        final FailureCallback onFailureCallback = new FailureCallback() {
            @Override
            public void onFailure(final GetSocialError error) {
                respondWithError(onFailure, error);
            }
        };

        try {
            // A raw Callback, so one instance fits every SDK result type. Whatever value arrives
            // is serialized by respond.
            final Callback onSuccessCallback = new Callback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    respond(onSuccess, result);
                }
            };

            // The current user is read once, before dispatch. With none, a CurrentUser.* call fails.
            final CurrentUser currentUser = GetSocial.getCurrentUser();
            if (currentUser == null && method.startsWith("CurrentUser.")) {
                throw new RuntimeException("No current user: " + method);
            }

            switch (method) {
                // GetSocial
                case "GetSocial.initWithIdentity":
                    // Completes through callbacks, unlike the plain GetSocial.init in callSync,
                    // which only takes the body string.
                    GetSocial.init(
                            GetSocialJson.parse(body, Identity.class),
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                case "CurrentUser.addIdentity":
                    if (currentUser != null) {
                        // Three outcomes are possible. Plain success sends null, a conflict sends
                        // the ConflictUser object through the same success callback, and respond
                        // serializes it, so the caller tells the two apart by the value.
                        currentUser.addIdentity(GetSocialJson.parse(body, Identity.class),
                                () -> respondNull(onSuccessCallback),
                                user -> respondConflictUser(onSuccessCallback, user),
                                onFailureCallback);
                    }
                    break;
                case "CurrentUser.removeIdentity":
                    if (currentUser != null) {
                        // The raw body string is passed as it is, without JSON parsing.
                        currentUser.removeIdentity(body,
                                () -> respondWithoutValue(onSuccessCallback),
                                onFailureCallback);
                    }
                    break;
                case "CurrentUser.updateDetails":
                    if (currentUser != null) {
                        currentUser.updateDetails(
                            GetSocialJson.parse(body, UserUpdate.class),
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    }
                    break;
                case "CurrentUser.refresh":
                    if (currentUser != null) {
                        currentUser.refresh(
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    }
                    break;
                case "GetSocial.switchUser":
                    GetSocial.switchUser(GetSocialJson.parse(body, Identity.class),
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                case "GetSocial.resetUser":
                    GetSocial.resetUser(
                        () -> respondWithoutValue(onSuccessCallback),
                        onFailureCallback);
                    break;
                case "GetSocial.resetUserWithoutInit":
                    GetSocial.reset(
                        () -> respondWithoutValue(onSuccessCallback),
                        onFailureCallback);
                    break;
                // Activities
                case "Communities.getActivities": {
                    // Paging calls use parseQuery, so the body must wrap the filter in a query
                    // object with optional limit and next. The count calls further down parse the
                    // bare filter object instead.
                    Communities.getActivities(GetSocialJson.parseQuery(body, ActivitiesQuery.class),
                            onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getAnnouncements": {
                    Communities.getAnnouncements(GetSocialJson.parse(body, AnnouncementsQuery.class),
                            onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getActivity": {
                    // The body is passed to the SDK as plain text, not parsed as JSON.
                    Communities.getActivity(body, onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.postActivity": {
                    // postActivity takes content first and target second, while updateActivity
                    // below takes target first. The holders keep the JSON keys the same for both.
                    PostActivityRequest postActivityRequest = GetSocialJson.parse(body, PostActivityRequest.class);
                    Communities.postActivity(postActivityRequest.content, postActivityRequest.target,
                            onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.updateActivity": {
                    ActivityUpdateRequest updateActivityRequest = GetSocialJson.parse(body, ActivityUpdateRequest.class);
                    Communities.updateActivity(updateActivityRequest.target, updateActivityRequest.content,
                            onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.removeActivities": {
                    // Void operations answer through respondWithoutValue, which hands null to the
                    // success path, so the caller receives the JSON conversion of null.
                    Communities.removeActivities(GetSocialJson.parse(body, RemoveActivitiesQuery.class),
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                }
                // Reactions
                case "Communities.getReactions": {
                    Communities.getReactions(GetSocialJson.parseQuery(body, ReactionsQuery.class),
                            onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.addReaction": {
                    ReactionRequest addReactionRequest = GetSocialJson.parse(body, ReactionRequest.class);
                    Communities.addReaction(addReactionRequest.reaction, addReactionRequest.activityId,
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                }
                case "Communities.setReaction": {
                    ReactionRequest setReactionRequest = GetSocialJson.parse(body, ReactionRequest.class);
                    Communities.setReaction(setReactionRequest.reaction, setReactionRequest.activityId,
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                }
                case "Communities.removeReaction": {
                    ReactionRequest removeReactionRequest = GetSocialJson.parse(body, ReactionRequest.class);
                    Communities.removeReaction(removeReactionRequest.reaction, removeReactionRequest.activityId,
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                }
                // Bookmarks
                case "Communities.bookmark": {
                    ReactionRequest bookmarkRequest = GetSocialJson.parse(body, ReactionRequest.class);
                    Communities.bookmark(bookmarkRequest.activityId,
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                }
                case "Communities.removeBookmark": {
                    ReactionRequest bookmarkRequest = GetSocialJson.parse(body, ReactionRequest.class);
                    Communities.removeBookmark(bookmarkRequest.activityId,
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                }
                // Polls
                case "Communities.getVotes": {
                    Communities.getVotes(GetSocialJson.parseQuery(body, VotesQuery.class),
                            onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.addVotes": {
                    VoteRequest addVotesRequest = GetSocialJson.parse(body, VoteRequest.class);
                    Communities.addVotes(addVotesRequest.pollOptionIds, addVotesRequest.activityId,
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                }
                case "Communities.setVotes": {
                    VoteRequest setVotesRequest = GetSocialJson.parse(body, VoteRequest.class);
                    Communities.setVotes(setVotesRequest.pollOptionIds, setVotesRequest.activityId,
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                }
                case "Communities.removeVotes": {
                    VoteRequest removeVotesRequest = GetSocialJson.parse(body, VoteRequest.class);
                    Communities.removeVotes(removeVotesRequest.pollOptionIds, removeVotesRequest.activityId,
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                }
                // Tags
                case "Communities.getTags": {
                    Communities.getTags(GetSocialJson.parseQuery(body, TagsQuery.class),
                            onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getTagsCount": {
                    Communities.getTagsCount(GetSocialJson.parse(body, TagsQuery.class),
                            onSuccessCallback, onFailureCallback);
                    break;
                }
                // Labels
                case "Communities.getLabels": {
                    Communities.getLabels(GetSocialJson.parseQuery(body, LabelsQuery.class),
                            onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getLabelsCount": {
                    Communities.getLabelsCount(GetSocialJson.parse(body, LabelsQuery.class),
                            onSuccessCallback, onFailureCallback);
                    break;
                }
                // Reports
                case "Communities.reportActivity": {
                    ReportActivityRequest reportActivityRequest = parse(body, ReportActivityRequest.class);
                    Communities.reportActivity(reportActivityRequest.activityId,
                            reportActivityRequest.reason, reportActivityRequest.explanation,
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                }
                // Friends
                case "Communities.addFriends": {
                    Communities.addFriends(GetSocialJson.parse(body, UserIdList.class),
                            onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.removeFriends": {
                    Communities.removeFriends(GetSocialJson.parse(body, UserIdList.class),
                            onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getFriends": {
                    Communities.getFriends(GetSocialJson.parseQuery(body, FriendsQuery.class),
                            onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getFriendsCount": {
                    Communities.getFriendsCount(GetSocialJson.parse(body, FriendsQuery.class),
                            onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getSuggestedFriends": {
                    // These calls take no filter: simpleQuery reads only limit and next.
                    Communities.getSuggestedFriends(simpleQuery(body), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.areFriends": {
                    Communities.areFriends(GetSocialJson.parse(body, UserIdList.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.setFriends": {
                    Communities.setFriends(GetSocialJson.parse(body, UserIdList.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.isFriend": {
                    Communities.isFriend(parse(body, UserId.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                // Follows
                case "Communities.isFollowing": {
                    FollowRequest followRequest = parse(body, FollowRequest.class);
                    Communities.isFollowing(followRequest.userId, followRequest.query, onSuccessCallback, onFailureCallback);
                    break;
                }
                // Users
                case "Communities.getUsers": {
                    Communities.getUsers(GetSocialJson.parseQuery(body, UsersQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getUsersByIds": {
                    // Uses the same SDK method name as getUsers above, overloaded on the argument
                    // type: a UserIdList here, a paging query there.
                    Communities.getUsers(GetSocialJson.parse(body, UserIdList.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getUserById": {
                    Communities.getUser(GetSocialJson.parse(body, UserId.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getUsersCount": {
                    Communities.getUsersCount(GetSocialJson.parse(body, UsersQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                // Topics
                case "Communities.getTopics": {
                    Communities.getTopics(GetSocialJson.parseQuery(body, TopicsQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getTopic": {
                    Communities.getTopic(body, onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getTopicsCount": {
                    Communities.getTopicsCount(GetSocialJson.parse(body, TopicsQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                // Follows
                case "Communities.follow": {
                    Communities.follow(GetSocialJson.parse(body, FollowQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.unfollow": {
                    Communities.unfollow(GetSocialJson.parse(body, FollowQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getFollowers": {
                    Communities.getFollowers(GetSocialJson.parseQuery(body, FollowersQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getFollowersCount": {
                    Communities.getFollowersCount(GetSocialJson.parse(body, FollowersQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                // Group
                case "Communities.createGroup": {
                    Communities.createGroup(GetSocialJson.parse(body, GroupContent.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.updateGroup": {
                    UpdateGroupRequest updateGroupRequest = GetSocialJson.parse(body, UpdateGroupRequest.class);
                    Communities.updateGroup(updateGroupRequest.groupId, updateGroupRequest.content, onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.removeGroups": {
                    // The body is a bare JSON array of group ids, so ["g1","g2"] becomes a
                    // two-element list. An object body makes the JSONArray constructor throw, and
                    // the catch reports that as a failure.
                    JSONArray array = new JSONArray(body);
                    List<String> groups = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        groups.add(array.getString(i));
                    }
                    Communities.removeGroups(RemoveGroupsQuery.groups(groups),
                            () -> respondWithoutValue(onSuccessCallback), onFailureCallback);
                    break;
                }
                case "Communities.getGroupMembers": {
                    Communities.getGroupMembers(GetSocialJson.parseQuery(body, MembersQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getGroups": {
                    Communities.getGroups(GetSocialJson.parseQuery(body, GroupsQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getGroupsCount": {
                    Communities.getGroupsCount(GetSocialJson.parse(body, GroupsQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getGroup": {
                    Communities.getGroup(body, onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.updateGroupMembers": {
                    Communities.updateGroupMembers(GetSocialJson.parse(body, UpdateGroupMembersQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.addGroupMembers": {
                    Communities.addGroupMembers(GetSocialJson.parse(body, AddGroupMembersQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.removeGroupMembers": {
                    Communities.removeGroupMembers(GetSocialJson.parse(body, RemoveGroupMembersQuery.class),
                            () -> respondWithoutValue(onSuccessCallback), onFailureCallback);
                    break;
                }
                case "Communities.areGroupMembers": {
                    GroupMembersRequest groupMembersRequest = GetSocialJson.parse(body, GroupMembersRequest.class);
                    Communities.areGroupMembers(groupMembersRequest.groupId, groupMembersRequest.userIdList, onSuccessCallback, onFailureCallback);
                    break;
                }
                // Chats
                case "Communities.sendChatMessage": {
                    ChatMessageRequest chatMessageRequest = GetSocialJson.parse(body, ChatMessageRequest.class);
                    Communities.sendChatMessage(chatMessageRequest.content, chatMessageRequest.target, onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getChatMessages": {
                    Communities.getChatMessages(GetSocialJson.parse(body, ChatMessagesPagingQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getChats": {
                    Communities.getChats(GetSocialJson.simpleQuery(body), onSuccessCallback, onFailureCallback);
                    break;
                }
                case "Communities.getChat": {
                    Communities.getChat(GetSocialJson.parse(body, ChatId.class), onSuccessCallback, onFailureCallback);
                    break;
                }
                // Invites
                case "Invites.getAvailableChannels":
                    Invites.getAvailableChannels(onSuccessCallback, onFailureCallback);
                    break;
                case "Invites.send":
                    InviteSendRequest sendRequest = parse(body, InviteSendRequest.class);
                    // content may be absent from the body. In that case no image decoding happens
                    // and null is handed to Invites.send.
                    if (sendRequest.content != null) {
                        decodeImageParam(sendRequest.content.getLinkParams());
                    }
                    // Success and cancellation both use the success callback. Success sends null
                    // and cancellation sends the string cancel, so the caller distinguishes them
                    // by value.
                    Invites.send(sendRequest.content, sendRequest.channelId,
                            () -> respondNullResult(onSuccessCallback),
                            () -> respondCancel(onSuccessCallback),
                            onFailureCallback);
                    break;
                case "Invites.create":
                    InviteContent content = GetSocialJson.parse(body, InviteContent.class);
                    // A body of the text null gives null content, so getLinkParams throws, and the
                    // catch reports that as a failure.
                    decodeImageParam(content.getLinkParams());
                    Invites.create(content, onSuccessCallback, onFailureCallback);
                    break;
                case "Invites.createLink":
                    // createLink takes a plain map built by parseParams, in which an $image64
                    // entry is also decoded to a bitmap under $image.
                    Invites.createLink(parseParams(body), onSuccessCallback, onFailureCallback);
                    break;
                case "Invites.getReferredUsers":
                    Invites.getReferredUsers(parseQuery(body, ReferralUsersQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                case "Invites.getReferrerUsers":
                    Invites.getReferrerUsers(parseQuery(body, ReferralUsersQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                case "Invites.setReferrer":
                    SetReferrerRequest setReferrerRequest = parse(body, SetReferrerRequest.class);
                    Invites.setReferrer(setReferrerRequest.userId, setReferrerRequest.eventName, setReferrerRequest.customData,
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                // PromoCodes
                case "PromoCodes.create":
                    PromoCodes.create(parse(body, PromoCodeContent.class), onSuccessCallback, onFailureCallback);
                    break;
                case "PromoCodes.get":
                    // get and claim take the raw body text directly.
                    PromoCodes.get(body, onSuccessCallback, onFailureCallback);
                    break;
                case "PromoCodes.claim":
                    PromoCodes.claim(body, onSuccessCallback, onFailureCallback);
                    break;
                // Notifications
                case "Notifications.get":
                    Notifications.get(GetSocialJson.parseQuery(body, NotificationsQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                case "Notifications.count":
                    Notifications.getCount(parse(body, NotificationsQuery.class), onSuccessCallback, onFailureCallback);
                    break;
                case "Notifications.setStatus":
                    NotificationStatusRequest notificationStatusRequest = GetSocialJson
                            .parse(body, NotificationStatusRequest.class);
                    Notifications.setStatus(notificationStatusRequest.status, notificationStatusRequest.notificationIds,
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                case "Notifications.setEnabled":
                    // Boolean.parseBoolean is true only for the text true, in any letter case. Any
                    // other body, null included, passes false.
                    Notifications.setPushNotificationsEnabled(Boolean.parseBoolean(body),
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                case "Notifications.areEnabled":
                    Notifications.arePushNotificationsEnabled(onSuccessCallback, onFailureCallback);
                    break;
                case "Notifications.send":
                    SendNotificationRequest sendNotificationRequest = GetSocialJson
                            .parse(body, SendNotificationRequest.class);
                    Notifications.send(sendNotificationRequest.content, sendNotificationRequest.target,
                            () -> respondWithoutValue(onSuccessCallback),
                            onFailureCallback);
                    break;
                default:
                    // Unlike callSync, an unknown method is an error here: the exception is caught
                    // below and reported to onFailure.
                    throw new RuntimeException("Unsupported method: " + method + ", body: " + body);
            }
        } catch (Exception e) {
            // Logs the method and full body at warn level, then the exception at debug level,
            // before the converted error reaches the caller.
            log.warn("Call failed: " + method + ", body: " + body);
            log.debug(e);

            onFailureCallback.onFailure(ErrorConverter.toGetSocialError(e));
        }
    }

    /**
     * Failures also arrive through the onSuccess method, here of the failure callback, carrying
     * the serialized GetSocialError. The caller tells the outcomes apart by which callback object
     * fires.
     */
    private static void respondWithError(final Callback<String> onFailure, final GetSocialError error) {
        onFailure.onSuccess(Getson.toJson(error).toString());
    }

    /**
     * Every successful async result leaves through here. The value, null included, is converted
     * once by Getson and passed as text, or as null when the conversion gives null. The logged
     * form uses an empty string in that null case.
     */
    private static void respond(final Callback<String> onSuccess, final Object value) {
        final Object json = Getson.toJson(value);
        log.debug("JSON RESPONSE: " + (json == null ? "" : json.toString()));
        onSuccess.onSuccess(json == null ? null : json.toString());
    }

    /**
     * Has the same effect as respondNullResult and respondWithoutValue: each passes null to the
     * callback it is given, and that callback then runs respond.
     */
    private static void respondNull(final Callback onSuccess) {
        onSuccess.onSuccess(null);
    }

    /**
     * Passes the ConflictUser object itself. The wrapping callback in callAsync serializes it.
     */
    private static void respondConflictUser(final Callback onSuccess, final ConflictUser user) {
        onSuccess.onSuccess(user);
    }

    /**
     * The marker string cancel goes through respond like any other result, so the caller receives
     * its JSON form.
     */
    private static void respondCancel(final Callback onSuccess) {
        onSuccess.onSuccess("cancel");
    }

    private static void respondNullResult(final Callback onSuccess) {
        onSuccess.onSuccess(null);
    }

    @SneakyThrows
    @SuppressWarnings("ConstantConditions")
    private static Map<String, Object> parseParams(String rawValue) {
        if (rawValue == null || rawValue.equals("null")) {
            return null;
        } else {
            JSONObject jsonParams = new JSONObject(rawValue);
            Map<String, Object> params = new HashMap<>();
            for (Iterator<String> keysIterator = jsonParams.keys(); keysIterator.hasNext();) {
                String key = keysIterator.next();
                if (key.equals("$image64")) {
                    Bitmap image = BitmapFactory.decodeBase64(jsonParams.getString(key));
                    if (image != null) {
                        params.put("$image", image);
                    }
                }
                params.put(key, jsonParams.get(key));
            }
            return params;
        }
    }

    /**
     * Attaches an SDK listener that forwards each event to callback as text. Only the current-user
     * case returns a value: whatever GetSocial.addOnCurrentUserChangedListener returns. Every
     * other case, including an unknown id that is only logged, returns null.
     */
    public static String registerListener(String id, final Callback<String> callback) {
        switch (id) {
            case "GetSocial.addOnInitializedListener":
                // Initialization carries no data, so respondEmpty sends an empty string rather
                // than null.
                GetSocial.addOnInitializeListener(() -> respondEmpty(callback));
                return null;
            case "GetSocial.addOnCurrentUserChangedListener":
                return GetSocial.addOnCurrentUserChangedListener(user -> respondCurrentUser(callback, user));
            case "Notifications.setOnNotificationReceivedListener":
                Notifications.setOnNotificationReceivedListener(
                        notification -> respondNotification(callback, notification));
                return null;
            case "Notifications.setOnNotificationClickedListener":
                Notifications.setOnNotificationClickedListener(
                        (notification, context) -> respondNotificationClick(callback, notification, context));
                return null;
            case "Notifications.setOnTokenReceivedListener":
                // The push token string is forwarded directly, with no JSON conversion.
                Notifications.setOnTokenReceivedListener(callback::onSuccess);
                return null;
            case "Invites.setOnReferralDataReceivedListener":
                Invites.setReferralDataListener(data -> respondReferralData(callback, data));
                return null;
            default:
                log.warn("Unknown method " + id);
                return null;
        }
    }

    private static void respondEmpty(final Callback<String> onSuccess) {
        onSuccess.onSuccess("");
    }

    /**
     * The user is converted with Getson and sent as text each time the listener fires.
     */
    private static void respondCurrentUser(Callback<String> onSuccess, CurrentUser result) {
        onSuccess.onSuccess(Getson.toJson(result).toString());
    }

    private static void respondNotification(Callback<String> onSuccess, Notification notification) {
        onSuccess.onSuccess(Getson.toJson(notification).toString());
    }

    private static void respondNotificationClick(Callback<String> onSuccess, Notification notification,
            NotificationContext context) {
        // Goes through the public toJson helper, so the click event becomes one object with
        // notification and context keys.
        onSuccess.onSuccess(toJson(new NotificationClickEvent(notification, context)));
    }

    /**
     * A null referral data is passed on as null; otherwise it is sent as its JSON text.
     */
    private static void respondReferralData(Callback<String> onSuccess, ReferralData data) {
        onSuccess.onSuccess(data == null ? null : Getson.toJson(data).toString());
    }

    private static void respondWithoutValue(Callback onSuccess) {
        onSuccess.onSuccess(null);
    }

    /**
     * Applies the converters registered above. toString gives compact JSON with keys in whatever
     * order the JSONObject holds them; toSortedJson is the ordered variant.
     */
    public static String toJson(Object value) {
        return Getson.toJson(value).toString();
    }

    /**
     * Produces JSON whose object keys are sorted at every level, so the key order does not depend
     * on how the JSONObject was built. For example, {"b":1,"a":"x"} becomes {"a":"x","b":1}. The
     * value must convert to a JSON object; an array or a scalar fails the cast with
     * ClassCastException.
     */
    public static String toSortedJson(Object value) {
        StringBuilder sb = new StringBuilder();
        appendObject((JSONObject) Getson.toJson(value), sb);
        return sb.toString();
    }

    /**
     * Each element is followed by a comma, and the last comma is trimmed before closing. An empty
     * array leaves "[" as the last character, so nothing is trimmed and the result is "[]".
     */
    private static void appendArray(JSONArray array, StringBuilder result) {
        result.append("[");
        for (int i = 0; i < array.length(); i++) {
            // opt returns Java null only for a missing slot. A JSON null is JSONObject.NULL and
            // falls to the last branch, whose toString also writes null.
            Object value = array.opt(i);
            if (value == null) {
                result.append("null");
            } else if (value instanceof JSONObject) {
                appendObject((JSONObject) value, result);
            } else if (value instanceof JSONArray) {
                appendArray((JSONArray) value, result);
            } else if (value instanceof String) {
                // Strings go through JSONObject.quote, so quotes, backslashes and control
                // characters are escaped. Other scalars, such as numbers and booleans, print
                // through toString.
                result.append(JSONObject.quote((String) value));
            } else {
                result.append(value);
            }
            result.append(",");
        }
        if (result.charAt(result.length() - 1) == ',') {
            result.deleteCharAt(result.length() - 1);
        }
        result.append("]");
    }

    /**
     * Copies the keys into a list and sorts them by String natural order, which compares UTF-16
     * code units, so uppercase sorts before lowercase and "B" precedes "a". Nested values recurse
     * into appendObject or appendArray, so inner objects are sorted too. Each pair ends with a
     * comma that is trimmed before the closing brace, and an empty object gives {}.
     */
    private static void appendObject(JSONObject object, StringBuilder result) {
        result.append("{");
        Iterator<String> keys = object.keys();
        List<String> keysList = new ArrayList<>();
        while (keys.hasNext()) {
            keysList.add(keys.next());
        }
        Collections.sort(keysList);
        for (String key : keysList) {
            result.append(JSONObject.quote(key)).append(":");
            Object value = object.opt(key);
            if (value == null) {
                result.append("null");
            } else if (value instanceof JSONObject) {
                appendObject((JSONObject) value, result);
            } else if (value instanceof JSONArray) {
                appendArray((JSONArray) value, result);
            } else if (value instanceof String) {
                // A string value gets a colon appended right after its closing quote, and the
                // check below removes it again.
                result.append(JSONObject.quote((String) value)).append(":");
            } else {
                result.append(value);
            }
            // For strings, this removes the colon added just above, leaving "key":"value" before
            // the separating comma.
            if (result.charAt(result.length() - 1) == ':') {
                result.deleteCharAt(result.length() - 1);
            }
            result.append(",");
        }
        if (result.charAt(result.length() - 1) == ',') {
            result.deleteCharAt(result.length() - 1);
        }
        result.append("}");
    }

    private static class TrackCustomEventRequest {
        @Key("eventName")
        String eventName;
        @Key("eventData")
        Map<String, String> eventData;
    }

    @SneakyThrows
    public static <T> T parse(final String rawValue, final Class<T> klass) {
        if (rawValue == null || rawValue.equals("null")) {
            return null;
        } else {
            return Getson.fromJson(new JSONObject(rawValue), klass);
        }
    }

    /**
     * Reads the paging wrapper {"query":{...},"limit":n,"next":"cursor"}. query is required:
     * getJSONObject throws when it is missing or is not an object. A missing limit becomes 0
     * through optInt, and next defaults to the empty string. For example,
     * {"query":{},"limit":20,"next":"null"} gives limit 20 and an empty cursor.
     */
    @SneakyThrows
    @SuppressWarnings("unchecked")
    private static <Q> PagingQuery<Q> parseQuery(String rawQuery, Class<Q> klass) {
        JSONObject jsonQuery = new JSONObject(rawQuery);
        Q simpleQuery = Getson.fromJson(jsonQuery.getJSONObject("query"), klass);
        PagingQuery<Q> pagingQuery = new PagingQuery<>(simpleQuery);
        pagingQuery.withLimit(jsonQuery.optInt("limit"));
        String next = jsonQuery.optString("next", "");
        // The text null, in any letter case, is handled the same as an absent cursor.
        if ("null".equalsIgnoreCase(next)) {
            next = "";
        }
        pagingQuery.next(next);
        return pagingQuery;
    }

    /**
     * Replaces a Base64 string under $image with the decoded bitmap, in the map passed in. Strings
     * starting with http and empty strings are left unchanged, as are non-string values. A decode
     * that throws is logged and the string stays; a decode that returns null also leaves it.
     */
    @SuppressWarnings("ConstantConditions")
    private static void decodeImageParam(Map<String, Object> params) {
        if (params != null && params.containsKey("$image")) {
            Object imageParam = params.get("$image");
            if (imageParam instanceof String) {
                String imageBase64 = (String) imageParam;
                if (imageBase64.startsWith("http") || imageBase64.isEmpty()) {
                    return;
                }
                try {
                    final Bitmap decodedImage = BitmapFactory.decodeBase64(imageBase64);
                    if (decodedImage != null) {
                        params.put("$image", decodedImage);
                    }
                } catch (Exception e) {
                    log.error("Failed to decode base64 encoded image: " + e.getMessage());
                }
            }
        }
    }

    // Transfer objects

    private static class PostActivityRequest {
        /**
         * Holds the postActivity body; only the target and content keys are read.
         */
        @Key("target")
        PostActivityTarget target;
        @Key("content")
        ActivityContent content;
    }

    private static class ActivityUpdateRequest {
        /**
         * Here target is a plain string, unlike the PostActivityTarget used for posting.
         */
        @Key("target")
        String target;
        @Key("content")
        ActivityContent content;
    }

    /**
     * Used for serializing, not parsing: respondNotificationClick converts it into one object with
     * notification and context keys.
     */
    private static class NotificationClickEvent {
        @Key("notification")
        public Notification notification;
        @Key("context")
        public NotificationContext context;

        NotificationClickEvent(Notification notification, NotificationContext context) {
            this.notification = notification;
            this.context = context;
        }
    }

    /**
     * Shared by the add, set and remove reaction calls and by both bookmark calls. The bookmark
     * cases read only activityId and ignore any reaction key.
     */
    private static class ReactionRequest {
        @Key("reaction")
        String reaction;
        @Key("activityId")
        String activityId;
    }

    /**
     * pollOptionIds is a Set, so duplicate ids in the JSON array collapse to one before they reach
     * the SDK.
     */
    private static class VoteRequest {
        @Key("activityId")
        String activityId;
        @Key("pollOptionIds")
        Set<String> pollOptionIds;
    }

    /**
     * content may be absent and left null; callAsync checks for that before decoding the image
     * parameter.
     */
    private static class InviteSendRequest {
        @Key("content")
        InviteContent content;
        @Key("channelId")
        String channelId;
    }

    /**
     * Holds the setReferrer body, with customData as a string-to-string map.
     */
    private static class SetReferrerRequest {
        @Key("userId")
        UserId userId;
        @Key("eventName")
        String eventName;
        @Key("customData")
        Map<String, String> customData;
    }

    /**
     * content is built by parseNotificationContent, registered in the static block.
     */
    private static class SendNotificationRequest {
        @Key("content")
        NotificationContent content;
        @Key("target")
        SendNotificationTarget target;
    }

    /**
     * status is passed to Notifications.setStatus as raw text. notificationIds is a List, so it
     * keeps JSON order and any duplicates.
     */
    private static class NotificationStatusRequest {
        @Key("status")
        String status;
        @Key("notificationIds")
        List<String> notificationIds;
    }

    private static class ReportActivityRequest {
        @Key("activityId")
        String activityId;
        @Key("reason")
        ReportingReason reason;
        @Key("explanation")
        String explanation;
    }

    /**
     * Carries the group id and the users passed together to Communities.areGroupMembers.
     */
    private static class GroupMembersRequest {
        @Key("groupId")
        String groupId;
        @Key("userIdList")
        UserIdList userIdList;
    }

    /**
     * Holds the sendChatMessage body: content and a ChatId target, passed to the SDK in that
     * order.
     */
    private static class ChatMessageRequest {
        @Key("content")
        ChatMessageContent content;
        @Key("target")
        ChatId target;
    }

    private static class UpdateGroupRequest {
        @Key("groupId")
        String groupId;
        @Key("content")
        GroupContent content;
    }

    /**
     * Its fields are read from the userId and query keys and passed to Communities.isFollowing in
     * that order.
     */
    private static class FollowRequest {
        @Key("userId")
        public UserId userId;
        @Key("query")
        public FollowQuery query;
    }

    @SneakyThrows
    private static SimplePagingQuery simpleQuery(String rawQuery) {
        JSONObject json = new JSONObject(rawQuery);
        SimplePagingQuery query = SimplePagingQuery.simple(json.optInt("limit"));
        String next = json.optString("next", "");
        if ("null".equalsIgnoreCase(next)) {
            next = "";
        }
        query.next(next);
        return query;
    }
}
