package im.getsocial.sdk.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ActivitiesTest extends Sdk {
    private static String post(int type, String id, String content) {
        return async("Communities.postActivity", "{\"target\":{\"type\":" + type + ",\"id\":\"" + id + "\"},\"content\":" + content + "}");
    }

    private static void assertHas(String text, String part) {
        assertTrue(text, text.contains(part));
    }

    @Test
    public void postsReadsAndChangesFeeds() {
        assertHas(post(0, "news", "{\"text\":\"one\"}"), "\"id\":\"a1\"");
        assertHas(post(1, "u-ann", "{\"text\":\"two\"}"), "\"source\":{\"type\":1,\"id\":\"u-ann\"}");
        assertHas(post(3, "a1", "{\"text\":\"comment\"}"), "success");
        assertHas(post(0, "nope", "{}"), "failure {\"code\":404");
        assertHas(post(2, "nope", "{}"), "failure {\"code\":404");
        assertHas(async("Communities.getActivity", "a1"), "\"commentsCount\":1");
        String page = async("Communities.getActivities", "{\"query\":{},\"limit\":1,\"next\":\"null\"}");
        assertHas(page, "\"text\":\"two\"");
        assertHas(page, "\"next\":\"1\"");
        page = async("Communities.getActivities", "{\"query\":{},\"limit\":1,\"next\":\"1\"}");
        assertHas(page, "\"text\":\"one\"");
        assertHas(page, "\"next\":\"\"");
        assertHas(async("Communities.getActivities", "{\"query\":{\"type\":3,\"id\":\"a1\"}}"), "[{\"text\":\"comment\"");
        assertHas(async("Communities.getAnnouncements", "{\"type\":0,\"id\":\"news\"}"), "\"id\":\"welcome\"");
        as("ann");
        assertHas(async("Communities.updateActivity", "{\"target\":\"a1\",\"content\":{\"text\":\"x\"}}"), "failure {\"code\":403");
        assertHas(async("Communities.removeActivities", "{\"ids\":[\"a1\"]}"), "failure {\"code\":403");
        assertHas(post(1, "u-ann", "{\"text\":\"mine\"}"), "\"id\":\"a4\"");
        assertHas(async("Communities.updateActivity", "{\"target\":\"a4\",\"content\":{\"text\":\"new\"}}"), "\"text\":\"new\"");
        assertEquals("success null", async("Communities.removeActivities", "{\"ids\":[\"a4\"]}"));
        assertHas(async("Communities.getActivity", "a4"), "failure {\"code\":404");
    }

    @Test
    public void keepsEachUsersReactionsAndBookmarks() {
        post(0, "news", "{\"text\":\"one\"}");
        async("Communities.addReaction", "{\"reaction\":\"like\",\"activityId\":\"a1\"}");
        async("Communities.addReaction", "{\"reaction\":\"love\",\"activityId\":\"a1\"}");
        assertEquals("success null", async("Communities.bookmark", "{\"activityId\":\"a1\"}"));
        as("ann");
        async("Communities.addReaction", "{\"reaction\":\"like\",\"activityId\":\"a1\"}");
        assertEquals("success null", async("Communities.setReaction", "{\"reaction\":\"wow\",\"activityId\":\"a1\"}"));
        String activity = async("Communities.getActivity", "a1");
        assertHas(activity, "\"reactionsCount\":{\"love\":1,\"like\":1,\"wow\":1},\"myReactions\":[\"wow\"],\"bookmarked\":false");
        assertHas(async("Communities.getReactions", "{\"query\":{\"activityId\":\"a1\",\"reaction\":\"wow\"}}"),
                "\"displayName\":\"Ann\"");
        async("Communities.removeReaction", "{\"reaction\":\"wow\",\"activityId\":\"a1\"}");
        async("Communities.removeBookmark", "{\"activityId\":\"a1\"}");
        assertHas(async("Communities.getActivity", "a1"), "\"myReactions\":[],\"bookmarked\":false");
    }

    @Test
    public void countsVotesOfKnownOptions() {
        post(0, "news", "{\"poll\":[{\"optionId\":\"y\",\"text\":\"Yes\"},{\"optionId\":\"n\",\"text\":\"No\"}]}");
        assertEquals("success null", async("Communities.addVotes", "{\"activityId\":\"a1\",\"pollOptionIds\":[\"y\"]}"));
        assertHas(async("Communities.addVotes", "{\"activityId\":\"a1\",\"pollOptionIds\":[\"maybe\"]}"), "failure {\"code\":204");
        as("ann");
        async("Communities.addVotes", "{\"activityId\":\"a1\",\"pollOptionIds\":[\"y\"]}");
        async("Communities.setVotes", "{\"activityId\":\"a1\",\"pollOptionIds\":[\"n\"]}");
        assertHas(async("Communities.getActivity", "a1"), "{\"optionId\":\"y\",\"text\":\"Yes\",\"voteCount\":1},"
                + "{\"optionId\":\"n\",\"text\":\"No\",\"voteCount\":1}]");
        assertHas(async("Communities.getVotes", "{\"query\":{\"activityId\":\"a1\",\"pollOptionId\":\"n\"}}"), "\"votes\":[\"n\"]}]");
        async("Communities.removeVotes", "{\"activityId\":\"a1\",\"pollOptionIds\":[\"n\"]}");
        assertHas(async("Communities.getActivity", "a1"), "\"myVotes\":[]");
    }

    @Test
    public void findsTagsAndLabelsBySearchTerm() {
        post(0, "news", "{\"text\":\"#game and #gamers on #sale\",\"labels\":[\"intro\",\"faq\"]}");
        assertEquals("success {\"entries\":[\"game\",\"gamers\"],\"next\":\"\"}", async("Communities.getTags", "{\"query\":{\"searchTerm\":\"gam\"}}"));
        assertEquals("success 3", async("Communities.getTagsCount", "{}"));
        assertEquals("success {\"entries\":[\"faq\"],\"next\":\"\"}", async("Communities.getLabels", "{\"query\":{\"searchTerm\":\"f\"}}"));
        assertEquals("success 2", async("Communities.getLabelsCount", "{}"));
    }

    @Test
    public void reportsExistingActivities() {
        post(0, "news", "{\"text\":\"spam\"}");
        assertEquals("success null", async("Communities.reportActivity", "{\"activityId\":\"a1\",\"reason\":\"SPAM\",\"explanation\":\"ads\"}"));
        assertHas(async("Communities.reportActivity", "{\"activityId\":\"a9\",\"reason\":\"SPAM\"}"), "failure {\"code\":404");
    }
}
