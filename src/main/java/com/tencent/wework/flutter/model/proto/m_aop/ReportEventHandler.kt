/*
 * Answers a Flutter channel message by parsing its bytes as an EventReq and passing it to
 * reportEvent on a main-thread coroutine, then replies with an empty success or the caught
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

class ReportEventHandler<T>(val binaryMessenger: BinaryMessenger,
                            val api: Lazy<AutoReportApiServer.AutoReportApi>)
    : BasicMessageChannel.MessageHandler<Any> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val apiReply = ApiReply(reply)
        try {
            // The outer catch covers only a failure of launch itself; exceptions raised inside the
            // coroutine are caught by the inner catch.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val req = AutoReportApi.EventReq.parseFrom(message as ByteArray)
                    api.value.reportEvent(req)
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
