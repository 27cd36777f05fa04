/*
 * Forwards JavaScript bridge messages to Flutter: each string is wrapped in a two-entry map and
 * sent over the method channel on the main thread.
 */
package unnamed

import io.flutter.plugin.common.MethodChannel

class JsBridgeChannel(private val channel: MethodChannel) : JsBridge.FlutterJsHandler {
    override fun handle(data: String) {
        // Flutter method channels must be invoked on the platform thread, and any exception is
        // only logged, so the JS side gets no error back.
        ThreadUtil.runOnMainThread {
            try {
                val result: Map<String, String> = mapOf("message_name" to "TenOfficeJSBridge", "message_body" to data)
                channel.invokeMethod("onHandleJavaScriptMessage", result)
            } catch (e: Exception) {
                Logger3.error("TenOfficeJsChannel", "postMessage: $e")
            }
        }
    }
}
