/*
 * Builds a map holding "result" as "true" or "false" and "data" as a JSON string with type,
 * message and content fields.
 */
package unnamed

import org.json.JSONObject

object ResultBuilder {
    fun buildResult(
        result: Boolean,
        type: String,
        message: String = "", content: JSONObject? = JSONObject()
    ): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("result", result.toString())
            put("data", JSONObject().apply {
                JsonPutter.putString(this, "type", type)
                JsonPutter.putString(this, "message", message)
                JsonPutter.putJson(this, "content", content)
            }.toString())
        }
    }
}
