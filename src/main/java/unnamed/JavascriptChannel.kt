package unnamed

import android.webkit.JavascriptInterface
import io.flutter.plugin.common.MethodChannel

class JavascriptChannel(val name: String, private val channel: MethodChannel) {

    @JavascriptInterface
    fun postMessage(data: String) {
        Logger3.log("TencentOffice.JavascriptChannel", "postMessage: name:[$name] data:$data")
        ThreadUtil.runOnUiThread {
            try {
                val params = mapOf(
                    "message_name" to name,
                    "message_body" to data
                )
                channel.invokeMethod("onHandleJavaScriptMessage", params)
            } catch (e: Exception) {
                Logger3.logError("TencentOffice.JavascriptChannel", "postMessage: $e")
            }
        }
    }
}
