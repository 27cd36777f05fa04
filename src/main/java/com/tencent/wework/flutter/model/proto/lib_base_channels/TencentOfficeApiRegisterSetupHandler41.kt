/*
 * Handles a channel message by decoding its bytes as a ViewWxworkChatMessageParam, calling
 * viewWxworkChatMessage on the TencentOfficeApi held by the lazy api, and replying with its
 * result. Decoding and the call happen inside a main-dispatcher coroutine, and failures there are
 * sent back as error replies.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class TencentOfficeApiRegisterSetupHandler41<T>(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<Any>
) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        var apiReply = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A null message or one that is not a byte array makes this cast throw, and
                    // the inner catch reports it.
                    val param : EnterpriseDiskAndDocBridgeApi.ViewWxworkChatMessageParam = 
                        EnterpriseDiskAndDocBridgeApi.ViewWxworkChatMessageParam.parseFrom(message as ByteArray)
                    // The first read of api.value creates the lazy instance, and the cast throws
                    // if it is not a TencentOfficeApi.
                    val community = (api.value as EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi)
                            .viewWxworkChatMessage(param)
                    apiReply.success(community)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
