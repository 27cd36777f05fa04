/*
 * Pairs a JsError with the JSONObject payload that goes with it.
 */
package unnamed

import org.json.JSONObject

data class JsonData(val jsError: JsError, val data: JSONObject)
