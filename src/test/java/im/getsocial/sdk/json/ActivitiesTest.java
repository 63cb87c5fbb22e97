/*
 * Drives the Communities activity calls through the JSON bridge and checks the answer text for
 * feeds, comments and paging, per-user reactions, bookmarks and reports, poll votes, and tag and
 * label search. Each test starts from the state Sdk.start sets up, so activity ids follow posting
 * order within the test. as(...) switches the current user to show which data is kept for each
 * user.
 */
package im.getsocial.sdk.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ActivitiesTest extends Sdk {
    /**
     * The numeric type goes into the body unchanged, so the bridge's reading of that number
     * decides the target kind.
     */
    private static String post(int type, String id, String content) {
        return async("postActivity", "{'target':{'type':" + type + ",'id':'" + id + "'},'content':" + content + "}");
    }

    @Test
    public void postsReadsAndChangesFeeds() {
        post(0, "news", "{'text':'one'}");
        // The second successful post of the test gets id a2.
        assertHas(post(1, "u-ann", "{'text':'two'}"), "'id':'a2'");
        // getActivity later counts this post to a1 as a1's single comment.
        post(3, "a1", "{'text':'comment'}");
        // An unknown target fails before an id is taken, so the next successful post is a4, not
        // a5.
        assertHas(post(0, "nope", "{}"), "failure {'code':404");
        assertHas(async("getActivity", "a1"), "'commentsCount':1");
        // Newest first, one per page: the first page holds 'two' (a2), and next '1' gives 'one'
        // (a1). The post to a1 is left out of this feed.
        assertHas(async("getActivities", "{'query':{},'limit':1,'next':'null'}"), "'text':'two'");
        assertHas(async("getActivities", "{'query':{},'limit':1,'next':'1'}"), "'text':'one'");
        assertHas(async("getAnnouncements", "{'type':0,'id':'news'}"), "'id':'welcome'");
        as("ann");
        // a1 belongs to the first user, so ann may neither edit nor remove it.
        assertHas(async("updateActivity", "{'target':'a1','content':{}}"), "failure {'code':403");
        assertHas(async("removeActivities", "{'ids':['a1']}"), "failure {'code':403");
        post(1, "u-ann", "{}");
        // a4 is ann's own post, so she may change it.
        assertHas(async("updateActivity", "{'target':'a4','content':{'text':'new'}}"), "'text':'new'");
        async("removeActivities", "{'ids':['a4']}");
        assertHas(async("getActivity", "a4"), "failure {'code':404");
    }

    @Test
    public void keepsEachUsersReactionsBookmarksAndReports() {
        post(0, "news", "{}");
        async("addReaction", "{'reaction':'like','activityId':'a1'}");
        async("bookmark", "{'activityId':'a1'}");
        as("ann");
        async("addReaction", "{'reaction':'like','activityId':'a1'}");
        async("setReaction", "{'reaction':'wow','activityId':'a1'}");
        // like:1 comes from the first user, whose like survives; ann's setReaction replaced her
        // like with wow. myReactions and bookmarked reflect ann only.
        assertHas(async("getActivity", "a1"), "{'like':1,'wow':1},'myReactions':['wow'],'bookmarked':false");
        async("removeReaction", "{'reaction':'wow','activityId':'a1'}");
        assertHas(async("getActivity", "a1"), "'myReactions':[]");
        assertEquals("success null", async("reportActivity", "{'activityId':'a1','reason':'SPAM'}"));
        assertHas(async("reportActivity", "{'activityId':'a9','reason':'SPAM'}"), "failure {'code':404");
    }

    @Test
    public void countsVotesOfKnownOptions() {
        post(0, "news", "{'poll':[{'optionId':'y'},{'optionId':'n'}]}");
        async("addVotes", "{'activityId':'a1','pollOptionIds':['y']}");
        // 'maybe' is not among the poll's options, so the call fails and no vote is recorded.
        assertHas(async("addVotes", "{'activityId':'a1','pollOptionIds':['maybe']}"), "failure {'code':204");
        as("ann");
        async("setVotes", "{'activityId':'a1','pollOptionIds':['n']}");
        // The first user's y and ann's n give one vote to each option.
        assertHas(async("getActivity", "a1"), "{'optionId':'y','voteCount':1},{'optionId':'n','voteCount':1}]");
        assertHas(async("getVotes", "{'query':{'activityId':'a1','pollOptionId':'n'}}"), "'votes':['n']}]");
        async("removeVotes", "{'activityId':'a1','pollOptionIds':['n']}");
        assertHas(async("getActivity", "a1"), "'myVotes':[]");
    }

    @Test
    public void findsTagsAndLabelsBySearchTerm() {
        post(0, "news", "{'text':'#game and #gamers on #sale','labels':['intro','faq']}");
        // Tags are the #words in text: 'gam' matches game and gamers but not sale, and labels are
        // not counted as tags.
        assertHas(async("getTags", "{'query':{'searchTerm':'gam'}}"), "['game','gamers']");
        assertEquals("success 3", async("getTagsCount", "{}"));
        assertHas(async("getLabels", "{'query':{'searchTerm':'f'}}"), "['faq']");
        // Only the two labels count, not the three tags.
        assertEquals("success 2", async("getLabelsCount", "{}"));
    }
}
