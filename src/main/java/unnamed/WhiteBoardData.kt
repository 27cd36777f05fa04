/*
 * Holds whiteboard content and reads its summary field when the content is non-blank JSON; invalid
 * JSON is logged and leaves the summary empty.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

class WhiteBoardData(val content: String, vid: Long, time: Int) {
    var summary = ""
        private set
    var isValid = true

    init {
        if (content.isNotBlank()) {
            try {
                val jsonObject = JSONObject(content)
                summary = jsonObject.optString("summary")
            } catch (e: JSONException) {
                AppLog.error("WhiteBoardData", e)
            }
        }
    }
}
