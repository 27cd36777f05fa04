/*
 * Answers a Flutter channel message by parsing its bytes as an AutoReportConfigReq, running
 * getAutoReportConfig on a main-thread coroutine, and sending the response or the exception back
 * through ApiReply.
 */
package com.tencent.wework.flutter.model.proto.m_aop

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply
import kotlin.Lazy

class AutoReportConfigHandler<T>(val binaryMessenger: BinaryMessenger,
                                 val api: Lazy<AutoReportApiServer.AutoReportApi>)
    : BasicMessageChannel.MessageHandler<Any> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val apiReply = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A null or non-ByteArray message fails this cast, and bad bytes fail parsing;
                    // the inner catch turns either one into an error reply.
                    val req = AutoReportApi.AutoReportConfigReq.parseFrom(message as ByteArray)
                    val rsp = api.value.getAutoReportConfig(req)

                    apiReply.success(rsp)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
