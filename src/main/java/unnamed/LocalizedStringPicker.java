/*
 * Picks one string from a JSON object of translations, choosing the key by the default locale's
 * country and falling back to the "default" entry.
 */
package unnamed;

import java.util.Locale;

import org.json.JSONObject;

public class LocalizedStringPicker {
    public static String hongKongCountry = "HK";
    public static String taiwanCountry = "TW";
    public static String chinaCountry = "CN";

    public static String pickLocalized(String localizedString) {
        String localeCountry = Locale.getDefault().getCountry();
        String value = "";
        String defaultValue = "";
        try {
            JSONObject json = new JSONObject(localizedString);
            defaultValue = json.getString("default");
            if (chinaCountry.equals(localeCountry)) {
                value = json.getString("zh_CN");
            } else if (hongKongCountry.equals(localeCountry) || taiwanCountry.equals(localeCountry)) {
                value = json.getString("zh_HK");
            } else {
                value = json.getString("en_US");
            }
        } catch (Exception e) {
        }
        // "default" is read before the locale key, so if it is missing the exception skips the
        // lookup and "" is returned; a missing locale key still returns the default. Example:
        // {"default":"Hi","en_US":""} in a US locale gives "Hi".
        return (StringUtil.isEmpty(value)) ? defaultValue : value;
    }
}
