/*
 * Checks GetSocialJson's own conversions rather than service calls: key-sorted output, null
 * handling in parse, date, badge and media conversions, roles and types as numbers, and the
 * answers for method names it does not know.
 */
package im.getsocial.sdk.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.util.Base64;

import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.promocodes.PromoCodeContent;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class GetSocialJsonTest extends Sdk {
    /**
     * LinkedHashMap keeps insertion order, so the two inputs below differ only in key order.
     */
    private static Map<String, Object> map(String key, Object value, String otherKey, Object otherValue) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        map.put(otherKey, otherValue);
        return map;
    }

    @Test
    public void sortsKeysAtEveryDepth() {
        // Holds the same content as second with keys in opposite order at each level, including
        // maps nested inside lists.
        Object first = map("b", List.of(List.of(map("y", 1, "x", "s\"\n"))), "a", map("d", true, "c", 2));
        Object second = map("a", map("c", 2, "d", true), "b", List.of(List.of(map("x", "s\"\n", "y", 1))));
        // The quote and newline inside the string value must come out escaped.
        String sorted = q("{'a':{'c':2,'d':true},'b':[[{'x':'s\\'\\n','y':1}]]}");
        assertEquals(sorted, GetSocialJson.toSortedJson(first));
        assertEquals(sorted, GetSocialJson.toSortedJson(second));
        // Both a null input and the text "null" give null.
        assertNull(GetSocialJson.parse(null, PostActivityTarget.class));
        assertNull(GetSocialJson.parse("null", PostActivityTarget.class));
    }

    @Test
    public void convertsDatesBadgesAndMedia() {
        // Seconds become milliseconds: 1500 gives Date(1500000), while 0 gives no date at all.
        PromoCodeContent dates = GetSocialJson.parse("{'startDate':1500,'endDate':0}", PromoCodeContent.class);
        assertEquals(new Date(1500000L), dates.startDate);
        assertNull(dates.endDate);
        assertEquals(2, (int) GetSocialJson.parse("{'badge':{'increase':2,'value':5}}", NotificationContent.class).badge.increase);
        // With increase 0, the value 5 is kept.
        assertEquals(5, (int) GetSocialJson.parse("{'badge':{'increase':0,'value':5}}", NotificationContent.class).badge.value);
        // An object holding only a 'badge' key is read as value 7.
        assertEquals(7, (int) GetSocialJson.parse("{'badge':{'badge':7}}", NotificationContent.class).badge.value);
        ActivityContent media = GetSocialJson.parse("{'attachments':[{'image':'AQID','videoUrl':'v'},"
                + "{'imageUrl':'i','videoUrl':'v'},{}]}", ActivityContent.class);
        // An attachment carrying image data keeps only the image, written back as Base64 with a
        // trailing newline; the empty attachment becomes null.
        assertEquals(q("{'attachments':[{'image':'AQID\\n'},{'imageUrl':'i'},null]}"), GetSocialJson.toJson(media));
        String png = GetSocialJson.toJson(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        // The PNG file signature places the ASCII letters PNG in bytes 1 to 3, which proves the
        // bitmap was encoded as PNG.
        assertEquals("PNG", new String(Base64.decode(png, Base64.DEFAULT), 1, 3));
    }

    @Test
    public void writesRolesAndTypesAsNumbersAndReadsActionsByName() {
        GroupContent group = GetSocialJson.parse("{'permissions':{'post':1,'React':2}}", GroupContent.class);
        // Action names are read case-insensitively and written upper-case with numeric roles;
        // isPrivate appears even though the input lacked it.
        assertEquals(q("{'permissions':{'POST':1,'REACT':2},'isPrivate':false}"), GetSocialJson.toJson(group));
        assertEquals(q("{'type':2}"), GetSocialJson.toJson(GetSocialJson.parse("{'type':2}", PostActivityTarget.class)));
        // The type is read only from a number, so a name gives null.
        assertNull(GetSocialJson.parse("{'type':'GROUP'}", PostActivityTarget.class).type);
    }

    @Test
    public void answersNullOrFailsForUnknownMethods() {
        // An unknown name gives null from sync, an async failure that repeats method and body, and
        // null from registerListener.
        assertNull(sync("Nope.call", "{}"));
        assertEquals(q("failure {'code':204,'message':'Unsupported method: Nope.call, body: {}'}"), async("Nope.call", "{}"));
        assertNull(GetSocialJson.registerListener("Nope.listen", null));
    }
}
