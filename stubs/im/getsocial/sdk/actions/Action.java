// Stand-in for the SDK.
package im.getsocial.sdk.actions;

import java.util.Map;

public class Action {
    public String type;
    public Map<String, String> data;
}
