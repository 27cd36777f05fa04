/*
 * Acts as the single IPC callback target and routes each incoming result to the handler registered
 * for its type. Incoming calls are re-posted to the main looper. Handlers, and the state stores
 * they update, therefore run on the main thread, in arrival order, after the IPC call has
 * returned.
 */
package com.tencent.wemeet.tmsdk.messagecenter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import unnamed.IpcCallback
import unnamed.RequestCallback

object SDKMessageCenter : IpcCallback.IpcCallbackStub() {
    private val handlers = mutableMapOf<Int, RequestCallback>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun registerHandler(type: Int, messageHandler: RequestCallback) {
        // Registering a type again replaces the earlier handler.
        this.handlers[type] = messageHandler
    }

    override fun callback(type: Int, what: Int, result: Int, message: String?, arg: Bundle?) {
        SDKLogUtils.logWarning { "callback type=$type, what=$what, result=$result, message=$message, arg=${arg?.keySet()}" }
        mainHandler.post {
            dispatch(type, what, result, message, arg)
        }
    }

    // do in main thread
    private fun dispatch(type: Int, what: Int, result: Int, message: String?, arg: Bundle?) {
        // Types with no registered handler are silently dropped.
        this.handlers[type]?.onResult(what, result, message, arg)
    }
}
