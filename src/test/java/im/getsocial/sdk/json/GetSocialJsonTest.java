package im.getsocial.sdk.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.util.Base64;

import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.CommunitiesAction;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.Role;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.promocodes.PromoCodeContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetSocialJsonTest {
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void sortedJsonDoesNotDependOnKeyOrder() {
        Object first = map("b", Arrays.asList(Arrays.asList(map("y", 1, "x", "s"))), "a", map("d", true, "c", 2));
        Object second = map("a", map("c", 2, "d", true), "b", Arrays.asList(Arrays.asList(map("x", "s", "y", 1))));
        String expected = "{\"a\":{\"c\":2,\"d\":true},\"b\":[[{\"x\":\"s\",\"y\":1}]]}";
        assertEquals(expected, GetSocialJson.toSortedJson(first));
        assertEquals(expected, GetSocialJson.toSortedJson(second));
        assertEquals("{\"b\":[[{\"y\":1,\"x\":\"s\"}]],\"a\":{\"d\":true,\"c\":2}}", GetSocialJson.toJson(first));
    }

    @Test
    public void parseGivesNullForNullBodies() {
        assertNull(GetSocialJson.parse(null, PostActivityTarget.class));
        assertNull(GetSocialJson.parse("null", PostActivityTarget.class));
    }

    @Test
    public void datesAreSecondsAndZeroIsNull() {
        PromoCodeContent content = GetSocialJson.parse("{\"startDate\":1500,\"endDate\":0}", PromoCodeContent.class);
        assertEquals(new Date(1500000L), content.startDate);
        assertNull(content.endDate);
    }

    @Test
    public void badgeIncreaseWinsUnlessZero() {
        NotificationContent increase = GetSocialJson.parse("{\"badge\":{\"increase\":2,\"value\":5}}", NotificationContent.class);
        NotificationContent zero = GetSocialJson.parse("{\"badge\":{\"increase\":0,\"value\":5}}", NotificationContent.class);
        NotificationContent badge = GetSocialJson.parse("{\"badge\":{\"badge\":7}}", NotificationContent.class);
        assertEquals(Integer.valueOf(2), increase.badge.increase);
        assertNull(increase.badge.value);
        assertEquals(Integer.valueOf(5), zero.badge.value);
        assertEquals(Integer.valueOf(7), badge.badge.value);
        assertNull(GetSocialJson.parse("{\"badge\":{}}", NotificationContent.class).badge);
    }

    @Test
    public void attachmentsTakeOneMediaInOrder() {
        String image = Base64.encodeToString(new byte[] {1, 2, 3}, Base64.NO_WRAP);
        ActivityContent content = GetSocialJson.parse("{\"attachments\":[{\"image\":\"" + image + "\",\"videoUrl\":\"v\"},"
                + "{\"imageUrl\":\"i\",\"videoUrl\":\"v\"},{}]}", ActivityContent.class);
        assertEquals("{\"attachments\":[{\"image\":\"AQID\\n\"},{\"imageUrl\":\"i\"},null]}", GetSocialJson.toJson(content));
    }

    @Test
    public void rolesAndEntityTypesAreNumbersAndActionsNames() {
        GroupContent group = GetSocialJson.parse("{\"permissions\":{\"post\":1,\"React\":2}}", GroupContent.class);
        assertEquals(Role.ADMIN, group.permissions.get(CommunitiesAction.POST));
        assertEquals(Role.MEMBER, group.permissions.get(CommunitiesAction.REACT));
        assertEquals("{\"permissions\":{\"POST\":1,\"REACT\":2},\"isPrivate\":false}", GetSocialJson.toJson(group));
        PostActivityTarget target = GetSocialJson.parse("{\"type\":2,\"id\":\"g\"}", PostActivityTarget.class);
        assertEquals("{\"type\":2,\"id\":\"g\"}", GetSocialJson.toJson(target));
        assertNull(GetSocialJson.parse("{\"type\":\"GROUP\"}", PostActivityTarget.class).type);
    }

    @Test
    public void bitmapIsBase64Png() {
        byte[] png = Base64.decode(GetSocialJson.toJson(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)), Base64.DEFAULT);
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    @Test
    public void unknownMethodsAnswerNullOrFail() {
        List<String> answers = new ArrayList<>();
        assertNull(GetSocialJson.callSync("Nope.call", "{}"));
        GetSocialJson.callAsync("Nope.call", "{}", answers::add, error -> answers.add("failure " + error));
        assertNull(GetSocialJson.registerListener("Nope.listen", answers::add));
        assertEquals(Arrays.asList("failure {\"code\":204,\"message\":\"Unsupported method: Nope.call, body: {}\"}"), answers);
    }
}
