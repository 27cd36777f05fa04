/*
 * Parses a byte-encoded select-result request from a Flutter channel and hands it to the API on
 * the main dispatcher, then replies with success or the caught error.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class SelectResultMessageHandler(val binaryMessenger: BinaryMessenger,
    val api: Lazy<VideoAccountSelectApiServer.IndustryWxFinderSelectApi>) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val replyWrapper = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A null or non-ByteArray message fails this cast, and that exception, like a
                    // parse failure, goes to the error reply.
                    val param = VideoAccountSelectApi.sendSelectResultReq.parseFrom(message as ByteArray)
                    // Reading value creates the API object on first use.
                    api.value.sendSelectResult(param)
                    replyWrapper.success()
                } catch (exception: Exception) {
                    replyWrapper.error(exception)
                }
            }
        } catch (exception: Exception) {
            replyWrapper.error(exception)
        }
    }

}
