/*
 * Decodes a doc-id and profile-code parameter from the channel message and passes it to
 * enterWxworkNameCard. The output or the exception is sent back through ApiReply from a
 * main-thread coroutine.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class EnterWxworkNameCardHandler<T>(
    private val binaryMessenger: BinaryMessenger,
    private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<T> {


    override fun onMessage(message: T?, reply: BasicMessageChannel.Reply<T>) {
        // ApiReply wraps the channel reply so that both the success path and each catch block
        // answer the same request.
        val apiReply = ApiReply<T>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val input = EnterpriseDiskAndDocBridgeApi.WxworkCardDocIdAndProfileCodeParam.parseFrom(message as ByteArray)
                    val output = api.value.enterWxworkNameCard(input)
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
