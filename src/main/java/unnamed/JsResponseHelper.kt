/*
 * Builds JSON reply strings with code, message and data fields for JS calls, and rejects deferreds
 * with them.
 */
package unnamed

import org.jdeferred.impl.DeferredObject
import org.json.JSONObject

open class JsResponseHelper {
    fun buildResponse(code: Int, message: String?, data: JSONObject?): String {
        val response = JSONObject()
        response.put("code", code)
        response.put("message", message)
        // JSONObject.put with a null value removes the key, so a null message or data leaves that
        // field out.
        response.put("data", data)
        return response.toString() ?: ""
    }

    fun rejectWithMessage(defer: DeferredObject<String, String, Void?>, message: String) {
        // Rejection always uses code 1 and carries no data.
        defer.reject(buildResponse(1, message, null))
    }
}
