package unnamed

import org.json.JSONObject

object JsonStringHelper {
    /**
     * 解析JsonString
     * @param json json
     * @param key 需要解析的Key
     */
    fun getJsonString(json: JSONObject?, key: String): String {
        // A null object and a missing key both give an empty string.
        return json?.optString(key) ?: ""
    }
}
