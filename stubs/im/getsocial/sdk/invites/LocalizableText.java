// Stand-in for the SDK.
package im.getsocial.sdk.invites;

import im.getsocial.sdk.GetSocial;

import java.util.Map;

public class LocalizableText {
    public Map<String, String> localizations;

    public String getLocalisedString() {
        String text = localizations.get(GetSocial.getLanguage());
        text = text == null ? localizations.get("en") : text;
        return text != null || localizations.isEmpty() ? text : localizations.values().iterator().next();
    }
}
