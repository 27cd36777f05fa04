/*
 * Answers a JS call with an error message and a flag for whether data is included.
 */
package unnamed

import org.json.JSONException

interface JsCallback {
    @Throws(JSONException::class)
    fun respond(errMsg: String, withData: Boolean)
}
