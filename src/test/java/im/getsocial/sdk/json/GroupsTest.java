package im.getsocial.sdk.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GroupsTest extends Sdk {
    @Test
    public void managesGroupsAndMembers() {
        assertHas(async("Communities.createGroup", "{'id':'club','title':'Club','permissions':{'post':1},'isPrivate':true}"),
                "'permissions':{'POST':1},'isPrivate':true,'membersCount':1");
        assertHas(async("Communities.createGroup", "{'id':'club'}"), "failure");
        async("Communities.addGroupMembers", "{'groupId':'club','userIdList':{'ids':['u-ann']},'role':2}");
        as("bob");
        assertHas(async("Communities.addGroupMembers", "{'groupId':'club','userIdList':{'ids':['u2']}}"), "'APPROVAL_PENDING'");
        as("ann");
        assertHas(async("Communities.updateGroup", "{'groupId':'club','content':{}}"), "failure {'code':403");
        assertHas(async("Communities.updateGroupMembers", "{'groupId':'club','userIdList':{'ids':['u2']},'status':2}"), "failure {'code':403");
        assertHas(async("Communities.removeGroups", "['club']"), "failure {'code':403");
        assertEquals("success null", async("Communities.removeGroupMembers", "{'groupId':'club','userIdList':{'ids':['u-ann']}}"));
        assertEquals(q("success {'u1':{'role':0,'status':'MEMBER'},'u2':{'role':2,'status':'APPROVAL_PENDING'}}"),
                async("Communities.areGroupMembers", "{'groupId':'club','userIdList':{'ids':['u1','u2','u-ann']}}"));
        async("GetSocial.resetUser", null);
        assertHas(async("Communities.getGroupMembers", "{'query':{'groupId':'club','status':0}}"), "[{'id':'u2'");
        assertHas(async("Communities.getGroups", "{'query':{'searchTerm':'clu'}}"), "[{'id':'club'");
        assertEquals("success 1", async("Communities.getGroupsCount", "{}"));
        assertHas(async("Communities.getGroup", "club"), "'membersCount':1");
        as("bob");
        assertHas(async("Communities.addGroupMembers", "{'groupId':'club','userIdList':{'ids':['u3']}}"), "failure {'code':403");
    }

    @Test
    public void sharesChatsBetweenTwoUsers() {
        assertHas(async("Communities.sendChatMessage", "{'target':{'userId':{'id':'u-ann'}},'content':{'text':'hi'}}"), "'id':'m1'");
        assertHas(async("Communities.sendChatMessage", "{'target':{'userId':{'id':'u1'}},'content':{}}"), "failure");
        as("ann");
        assertHas(async("Communities.getChats", "{}"), "'otherMember':{'id':'u1'");
        async("Communities.sendChatMessage", "{'target':{'id':'u-ann:u1'},'content':{'text':'back'}}");
        assertHas(async("Communities.getChatMessages", "{'chatId':{'userId':{'id':'u1'}},'limit':1,'next':'1'}"), "'text':'back'");
        as("bob");
        assertHas(async("Communities.getChat", "{'id':'u-ann:u1'}"), "failure {'code':404");
    }
}
