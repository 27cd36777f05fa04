/*
 * Wraps the Flutter MethodChannel "wework/flutter/router". Dart can call disableSwipeAble or
 * enableSwipeAble, which are forwarded to the SwipeHandler passed to setSwipe. Native code can
 * push openUrl, send and onDestroy to Dart. destroy tells Dart and drops the handler, so later
 * swipe calls from Dart are still acknowledged but do nothing.
 */
package unnamed

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

class RouterChannel(dartExecutor: DartExecutor?) {
    /**
     * dartExecutor must be non-null; the !! throws otherwise.
     */
    private val channel = MethodChannel(dartExecutor!!, "wework/flutter/router")

    private var swipeHandler: SwipeHandler? = null

    init {
        // Both known methods reply success(null) even when no handler is set; any other method
        // name gets notImplemented.
        channel.setMethodCallHandler { call, result ->
            when (call.method) {
                "disableSwipeAble" -> { swipeHandler?.disableSwipeAble(); result.success(null) }
                "enableSwipeAble" -> { swipeHandler?.enableSwipeAble(); result.success(null) }
                else -> result.notImplemented()
            }
        }
    }

    fun openUrl(router: ByteArray) {
        channel.invokeMethod("openUrl", router, OpenUrlResult())
    }

    /**
     * Hands raw bytes to the Dart side of the router channel; like openUrl, the reply is ignored.
     */
    fun send(data: ByteArray) {
        channel.invokeMethod("send", data)
    }

    fun destroy(destroyed: Boolean) {
        // The handler is cleared after the message is sent, so Dart's reply cannot reach a stale
        // handler.
        channel.invokeMethod("onDestroy", destroyed, DestroyResult())
        swipeHandler = null
    }

    fun setSwipe(swipe: SwipeHandler) {
        swipeHandler = swipe
    }

    /**
     * Reply sinks that discard every outcome, so Dart's success, error or notImplemented for
     * openUrl and onDestroy never reaches native code.
     */
    internal class OpenUrlResult : MethodChannel.Result {
        override fun success(result: Any?) {}
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
        override fun notImplemented() {}
    }

    internal class DestroyResult : MethodChannel.Result {
        override fun success(result: Any?) {}
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
        override fun notImplemented() {}
    }
}
