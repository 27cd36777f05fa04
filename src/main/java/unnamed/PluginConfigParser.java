/*
 * Declares one method that reads settings from a JSONObject and may throw JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface PluginConfigParser {
    void parsePluginConfig(JSONObject jSONObject) throws JSONException;
}
