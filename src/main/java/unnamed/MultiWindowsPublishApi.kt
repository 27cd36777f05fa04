package unnamed

import android.os.Bundle
import com.tencent.wework.common.web.multiWindows.MultiWindowsEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * Bridge action that forwards the JS call's arguments to every subscriber of the named channel.
 */
class MultiWindowsPublishApi(api: ActivityHost) : JsApiBase(api, "multiWindows_publish") {
    override fun run(ah: ActivityHost?, ctx: String?, args: Bundle?) {
        Publisher.publish(args, event)
    }

    companion object Publisher {
        fun publish(params: Bundle?, eventName: String) {
            if (params == null) return

            // With no channelId there is no channel to look up, so nothing is published.
            val channelId = params.getString("channelId") ?: return
            val message = params.getString("message")
            var data: Any? = params.getBundle("data")
            // A Bundle payload is used as is; otherwise a string payload is parsed into a
            // JSONObject, and text that is not a JSON object is passed on as the string.
            if (data == null) {
                data = params.getString("data")
                if (data is String) {
                    data = try { JSONObject(data) } catch (e: JSONException) { data }
                }
            }

            val subscribers = MultiWindowsEvent.getSubscribers(channelId)
            for (subscribeData in subscribers) {
                // Every subscriber receives the same message and data, each under its own
                // callbackId.
                subscribeData.api.notifyJsMessageHandled(
                    subscribeData.callbackId,
                    "multiWindows_subscribe:ok",
                    mapOf(
                        "message" to message,
                        "data" to data
                    )
                )
            }
        }
    }
}
