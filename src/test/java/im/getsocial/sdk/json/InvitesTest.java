/*
 * Exercises invites, referrals and promo codes through the bridge. The first test creates links,
 * records a referrer and then opens the app from a link so the referral listener fires. The second
 * creates promo codes with different limits and checks why each claim fails. The order matters
 * because tokens, generated codes and claims build on the earlier calls.
 */
package im.getsocial.sdk.json;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InvitesTest extends Sdk {
    @Test
    public void invitesAndRefers() {
        List<String> events = new ArrayList<>();
        GetSocialJson.registerListener("Invites.setOnReferralDataReceivedListener", events::add);
        assertHas(async("Invites.getAvailableChannels", null), "[{'id':'email'");
        // A known channel succeeds; an unknown one is not found.
        assertEquals("success null", async("Invites.send", "{'content':null,'channelId':'email'}"));
        assertHas(async("Invites.send", "{'content':null,'channelId':'pigeon'}"), "failure {'code':404");
        // org.json escapes slashes, so the URL appears as demo:\/\/invite\/t1.
        assertHas(async("Invites.create", "{'text':{'localizations':{'en':'Hi'}}}"), "{'referralUrl':'demo:\\/\\/invite\\/t1','content':{'text':'Hi'");
        // The second link gets token t2 and carries the level parameter.
        assertEquals("success demo://invite/t2", async("Invites.createLink", "{'level':'3'}"));
        as("ann");
        // ann cannot name herself as her referrer.
        assertHas(async("Invites.setReferrer", "{'userId':{'id':'u-ann'}}"), "failure");
        async("Invites.setReferrer", "{'userId':{'id':'u1'},'eventName':'install'}");
        assertHas(async("Invites.getReferrerUsers", "{'query':{'eventName':'install'}}"), "[{'user':{'id':'u1'");
        // Opening the app from the t2 link makes the init-side handler report the token, its
        // creator u1 as referrer, and the link's parameters.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("demo://invite/t2"))).setup().get();
        sync("GetSocial.handleOnStartUnityEvent", null);
        assertEquals(List.of(q("{'token':'t2','referrerUserId':'u1','linkParams':{'level':'3'}}")), events);
    }

    @Test
    public void claimsPromoCodesByTheirRules() {
        assertHas(async("PromoCodes.create", "{'code':'ONCE','maxClaimCount':1}"), "'code':'ONCE'");
        // A code that already exists cannot be created again.
        assertHas(async("PromoCodes.create", "{'code':'ONCE'}"), "failure");
        // These two nameless codes become PROMO1 and PROMO2, with start and end dates the claims
        // below treat as not reached and passed.
        async("PromoCodes.create", "{'startDate':4102444800}");
        async("PromoCodes.create", "{'endDate':1000}");
        // The action claims ONCE, using its single allowed claim.
        sync("GetSocial.handleAction", "{'type':'claim_promo_code','data':{'$promo_code':'ONCE'}}");
        assertHas(async("PromoCodes.claim", "ONCE"), "used up");
        assertHas(async("PromoCodes.claim", "PROMO1"), "not started");
        assertHas(async("PromoCodes.claim", "PROMO2"), "ended");
        assertHas(async("PromoCodes.get", "NONE"), "failure {'code':404");
        // The add_friend action befriends u-ann, so she ends up with one friend.
        sync("GetSocial.handleAction", "{'type':'add_friend','data':{'$user_id':'u-ann'}}");
        assertEquals("success 1", async("getFriendsCount", "{'userId':{'id':'u-ann'}}"));
    }
}
