/*
 * Checks user search, friendships, following and topics through the bridge. Friendship is mutual
 * and suggestions are friends of friends, which the test shows by switching between bob and ann.
 * Follow and unfollow answer with how many items of that type the user follows.
 */
package im.getsocial.sdk.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UsersTest extends Sdk {
    @Test
    public void findsUsers() {
        // The search is case-insensitive and matches ann's display name.
        assertHas(async("getUsers", "{'query':{'searchTerm':'an'}}"), "[{'id':'u-ann'");
        // The result is keyed by the provider id that was asked for, 'ann'.
        assertHas(async("getUsersByIds", "{'ids':['ann'],'provider':'custom'}"), "{'ann':{'id':'u-ann'");
        // ann has no fb identity, so the lookup fails.
        assertHas(async("getUserById", "{'id':'ann','provider':'fb'}"), "failure {'code':404");
        assertEquals("success 1", async("getUsersCount", "{'searchTerm':'ANN'}"));
    }

    @Test
    public void keepsFriendsMutual() {
        // The answer is the current user's friend count.
        assertEquals("success 1", async("addFriends", "{'ids':['u-ann']}"));
        as("bob");
        // The list is replaced: bob's friends become just ann.
        assertEquals("success 1", async("setFriends", "{'ids':['ann'],'provider':'custom'}"));
        // ann's friend u1 is suggested to bob as a friend of a friend.
        assertHas(async("getSuggestedFriends", "{}"), "[{'id':'u1'");
        as("ann");
        assertHas(async("getFriends", "{'query':{'userId':{'id':'u-ann'}}}"), "[{'id':'u1'");
        // Mutuality: ann now has both u1 and bob (u2) as friends.
        assertEquals(q("success {'u1':true,'u2':true}"), async("areFriends", "{'ids':['u1','u2']}"));
        // Friends of ann's friends are only ann herself and her existing friends, so nothing is
        // suggested.
        assertEquals(q("success {'entries':[],'next':''}"), async("getSuggestedFriends", "{}"));
        assertEquals("success 1", async("removeFriends", "{'ids':['u1']}"));
        assertEquals("success false", async("isFriend", "{'id':'u1'}"));
    }

    @Test
    public void followsExistingTopicsAndUsers() {
        // The answer counts the topics the user now follows: 2.
        assertEquals("success 2", async("follow", "{'type':0,'ids':['news','help']}"));
        assertHas(async("follow", "{'type':0,'ids':['nope']}"), "failure {'code':404");
        assertEquals("success 1", async("follow", "{'type':1,'ids':['u-ann']}"));
        // One topic is left after unfollowing help.
        assertEquals("success 1", async("unfollow", "{'type':0,'ids':['help']}"));
        assertEquals(q("success {'news':true,'help':false}"),
                async("isFollowing", "{'userId':{'id':'u1'},'query':{'type':0,'ids':['news','help']}}"));
        assertHas(async("getFollowers", "{'query':{'type':1,'id':'u-ann'}}"), "[{'id':'u1'");
        assertEquals("success 1", async("getFollowersCount", "{'type':0,'id':'news'}"));
    }

    @Test
    public void findsTopics() {
        // 'NEW' matches the news topic regardless of case.
        assertHas(async("getTopics", "{'query':{'searchTerm':'NEW'}}"), "[{'id':'news'");
        assertEquals("success 2", async("getTopicsCount", "{}"));
        assertHas(async("getTopic", "help"), "'title':'Help'");
    }
}
