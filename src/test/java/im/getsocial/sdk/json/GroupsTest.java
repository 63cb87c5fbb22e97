package im.getsocial.sdk.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Exercises groups and chats through the bridge: creation, the rights each member role grants,
 * pending approval in private groups, the membership views, and chats that exist only between
 * their two members. The first user creates the group, and as(...) switches between ann and bob to
 * probe what each may do.
 */
public class GroupsTest extends Sdk {
    @Test
    public void managesGroupsAndMembers() {
        // The creator is its only member, so membersCount is 1.
        assertHas(async("createGroup", "{'id':'club','title':'Club','permissions':{'post':1},'isPrivate':true}"),
                "'permissions':{'POST':1},'isPrivate':true,'membersCount':1");
        // Creating a second group with an existing id fails.
        assertHas(async("createGroup", "{'id':'club'}"), "failure");
        async("addGroupMembers", "{'groupId':'club','userIdList':{'ids':['u-ann']},'role':2}");
        as("bob");
        // bob may add only himself. Because the group is private, he waits for approval;
        // areGroupMembers later shows him as u2.
        assertHas(async("addGroupMembers", "{'groupId':'club','userIdList':{'ids':['u2']}}"), "'APPROVAL_PENDING'");
        as("ann");
        // The membership ann was given does not allow editing the group, changing members or
        // removing it, so each call is refused.
        assertHas(async("updateGroup", "{'groupId':'club','content':{}}"), "failure {'code':403");
        assertHas(async("updateGroupMembers", "{'groupId':'club','userIdList':{'ids':['u2']},'status':2}"), "failure {'code':403");
        assertHas(async("removeGroups", "['club']"), "failure {'code':403");
        // Leaving needs no rights, so ann may remove herself.
        assertEquals("success null", async("removeGroupMembers", "{'groupId':'club','userIdList':{'ids':['u-ann']}}"));
        // Entries are keyed by the ids asked for; u-ann is absent because she has left and her
        // null entry is dropped from the JSON.
        assertEquals(q("success {'u1':{'role':0,'status':'MEMBER'},'u2':{'role':2,'status':'APPROVAL_PENDING'}}"),
                async("areGroupMembers", "{'groupId':'club','userIdList':{'ids':['u1','u2','u-ann']}}"));
        async("GetSocial.resetUser", null);
        assertHas(async("getGroupMembers", "{'query':{'groupId':'club','status':0}}"), "[{'id':'u2'");
        assertHas(async("getGroups", "{'query':{'searchTerm':'clu'}}"), "[{'id':'club'");
        assertEquals("success 1", async("getGroupsCount", "{}"));
        // Only full members count, so pending u2 is left out.
        assertHas(async("getGroup", "club"), "'membersCount':1");
        as("bob");
        // A pending member still has no rights over others.
        assertHas(async("addGroupMembers", "{'groupId':'club','userIdList':{'ids':['u3']}}"), "failure {'code':403");
    }

    @Test
    public void sharesChatsBetweenTwoUsers() {
        // The first chat message gets id m1.
        assertHas(async("sendChatMessage", "{'target':{'userId':{'id':'u-ann'}},'content':{'text':'hi'}}"), "'id':'m1'");
        // The current user is u1, and a chat with oneself is refused.
        assertHas(async("sendChatMessage", "{'target':{'userId':{'id':'u1'}},'content':{}}"), "failure");
        as("ann");
        assertHas(async("getChats", "{}"), "'otherMember':{'id':'u1'");
        // The chat id joins the two user ids in sorted order.
        async("sendChatMessage", "{'target':{'id':'u-ann:u1'},'content':{'text':'back'}}");
        // Paging one message at a time, next '1' gives the second message, 'back'.
        assertHas(async("getChatMessages", "{'chatId':{'userId':{'id':'u1'}},'limit':1,'next':'1'}"), "'text':'back'");
        as("bob");
        // bob is not one of the chat's two members, so the chat is reported as unknown.
        assertHas(async("getChat", "{'id':'u-ann:u1'}"), "failure {'code':404");
    }
}
