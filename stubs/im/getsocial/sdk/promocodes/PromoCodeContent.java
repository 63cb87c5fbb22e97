// Stand-in for the SDK.
package im.getsocial.sdk.promocodes;

import java.util.Date;
import java.util.Map;

public class PromoCodeContent {
    public String code;
    public int maxClaimCount;
    public Date startDate;
    public Date endDate;
    public Map<String, String> properties;
}
