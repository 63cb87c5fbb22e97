// Stand-in for the native SDK's Action.
package im.getsocial.sdk.actions;

import java.util.Map;

public class Action {
    public String type;
    public Map<String, String> data;
}
