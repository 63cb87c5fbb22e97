package im.getsocial.sdk.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UsersTest extends Sdk {
    @Test
    public void findsUsers() {
        assertHas(async("Communities.getUsers", "{'query':{'searchTerm':'an'}}"), "[{'id':'u-ann'");
        assertHas(async("Communities.getUsersByIds", "{'ids':['ann'],'provider':'custom'}"), "{'ann':{'id':'u-ann'");
        assertHas(async("Communities.getUserById", "{'id':'ann','provider':'fb'}"), "failure {'code':404");
        assertEquals("success 1", async("Communities.getUsersCount", "{'searchTerm':'ANN'}"));
    }

    @Test
    public void keepsFriendsMutual() {
        assertEquals("success 1", async("Communities.addFriends", "{'ids':['u-ann']}"));
        as("bob");
        assertEquals("success 1", async("Communities.setFriends", "{'ids':['ann'],'provider':'custom'}"));
        assertHas(async("Communities.getSuggestedFriends", "{}"), "[{'id':'u1'");
        as("ann");
        assertHas(async("Communities.getFriends", "{'query':{'userId':{'id':'u-ann'}}}"), "[{'id':'u1'");
        assertEquals(q("success {'u1':true,'u2':true}"), async("Communities.areFriends", "{'ids':['u1','u2']}"));
        assertEquals(q("success {'entries':[],'next':''}"), async("Communities.getSuggestedFriends", "{}"));
        assertEquals("success 1", async("Communities.removeFriends", "{'ids':['u1']}"));
        assertEquals("success false", async("Communities.isFriend", "{'id':'u1'}"));
    }

    @Test
    public void followsExistingTopicsAndUsers() {
        assertEquals("success 2", async("Communities.follow", "{'type':0,'ids':['news','help']}"));
        assertHas(async("Communities.follow", "{'type':0,'ids':['nope']}"), "failure {'code':404");
        assertEquals("success 1", async("Communities.follow", "{'type':1,'ids':['u-ann']}"));
        assertEquals("success 1", async("Communities.unfollow", "{'type':0,'ids':['help']}"));
        assertEquals(q("success {'news':true,'help':false}"),
                async("Communities.isFollowing", "{'userId':{'id':'u1'},'query':{'type':0,'ids':['news','help']}}"));
        assertHas(async("Communities.getFollowers", "{'query':{'type':1,'id':'u-ann'}}"), "[{'id':'u1'");
        assertEquals("success 1", async("Communities.getFollowersCount", "{'type':0,'id':'news'}"));
    }

    @Test
    public void findsTopics() {
        assertHas(async("Communities.getTopics", "{'query':{'searchTerm':'NEW'}}"), "[{'id':'news'");
        assertEquals("success 2", async("Communities.getTopicsCount", "{}"));
        assertHas(async("Communities.getTopic", "help"), "'title':'Help'");
    }
}
