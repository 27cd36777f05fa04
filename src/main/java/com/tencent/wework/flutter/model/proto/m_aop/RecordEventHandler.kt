/*
 * Answers a Flutter channel message by parsing its bytes as an EventReq and passing it to
 * recordEvent on a main-thread coroutine, then replies with an empty success or the caught
 * exception.
 */
package com.tencent.wework.flutter.model.proto.m_aop

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply
import kotlin.Lazy

class RecordEventHandler<T>(val binaryMessenger: BinaryMessenger,
                            val api: Lazy<AutoReportApiServer.AutoReportApi>)
    : BasicMessageChannel.MessageHandler<Any> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val apiReply = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val req = AutoReportApi.EventReq.parseFrom(message as ByteArray)
                    // The API object is built on the first read of value, here on the main thread;
                    // success is sent only after recordEvent returns without throwing.
                    api.value.recordEvent(req)
                    apiReply.success()
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
