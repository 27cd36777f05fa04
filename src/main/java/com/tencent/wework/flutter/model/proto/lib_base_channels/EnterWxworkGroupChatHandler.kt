/*
 * Answers one Flutter channel message by decoding its bytes as a WxworkCardDocIdAndVcodeParam in a
 * main-thread coroutine, calling enterWxworkGroupChat, and replying with its result, or with the
 * exception if any step throws.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class EnterWxworkGroupChatHandler<T>(val binaryMessenger: BinaryMessenger, val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val apiReply = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val input = EnterpriseDiskAndDocBridgeApi.WxworkCardDocIdAndVcodeParam.parseFrom(message as ByteArray)
                    // Reading api.value creates the server object on the first message that gets
                    // here, and later messages reuse that same instance.
                    val result = api.value.enterWxworkGroupChat(input)

                    apiReply.success(result)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
