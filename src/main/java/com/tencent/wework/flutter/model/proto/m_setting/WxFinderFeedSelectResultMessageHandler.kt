/*
 * Bridges feed select results from a Flutter channel: the bytes are parsed as a protobuf request
 * and passed to the dynamic API on the main thread.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class WxFinderFeedSelectResultMessageHandler(val binaryMessenger: BinaryMessenger,
    val api: Lazy<WxfinderDynamicApiServer.IndustryWxFinderDynamicApi>) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val replyWrapper = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val param = WxfinderDynamicApi.SendWxFinderFeedSelectResultReq.parseFrom(message as ByteArray)
                    api.value.sendWxFinderFeedSelectResult(param)
                    // Success carries no payload and comes only after the API call returns, so an
                    // exception from that call yields only an error reply.
                    replyWrapper.success()
                } catch (exception: Exception) {
                    replyWrapper.error(exception)
                }
            }
        } catch (exception: Exception) {
            // This outer catch covers failures while launching the coroutine, not those inside it.
            replyWrapper.error(exception)
        }
    }

}
