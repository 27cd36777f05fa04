/*
 * Decodes a protobuf request that arrives as bytes on a Flutter message channel and forwards it to
 * a lazily created API object on the main thread. It then answers the channel with an empty
 * success or with the caught exception.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class GetPermissionsToAdminMessageHandler(val binaryMessenger: BinaryMessenger,
    val api: Lazy<VideoAccountSelectApiServer.IndustryWxFinderSelectApi>) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val replyWrapper = ApiReply(reply)
        try {
            // onMessage returns before this coroutine runs, so the reply is sent later from the
            // main dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val param = VideoAccountSelectApi.sendGetPermissionsToAdminReq.parseFrom(message as ByteArray)
                    api.value.sendGetPermissionsToAdmin(param)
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
