/*
 * Handles one channel request: the message bytes are decoded into a card doc-id and profile-code
 * parameter and passed to checkCanChatWithWxworkNameCard. The result, or the exception, goes back
 * through ApiReply from a coroutine on the main thread.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class CheckCanChatWithWxworkNameCardHandler<T>(
    private val binaryMessenger: BinaryMessenger,
    private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<T> {

    override fun onMessage(message: T?, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply<T>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A null or non-byte-array message makes this cast throw, so the caller gets
                    // an error reply rather than an uncaught exception.
                    val input = EnterpriseDiskAndDocBridgeApi.WxworkCardDocIdAndProfileCodeParam.parseFrom(message as ByteArray)
                    val output = api.value.checkCanChatWithWxworkNameCard(input)
                    apiReply.success(output)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
