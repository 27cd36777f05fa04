/*
 * Handles one JS call for a host, answering later through a promise.
 */
package unnamed

import org.jdeferred.Promise
import org.json.JSONObject

interface JsApiHandler {
    fun handle(host: ActivityHost?, data: JSONObject): Promise<JsDataEvent, JsError, Void>
}
