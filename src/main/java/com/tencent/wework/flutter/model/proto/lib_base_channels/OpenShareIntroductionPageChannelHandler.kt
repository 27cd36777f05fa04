/*
 * Opens the share introduction page for a Flutter channel request, decoding the message bytes as a
 * StringValue protobuf and passing it to the lazily created disk API inside a main-dispatcher
 * coroutine.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.Lazy
import unnamed.ApiReply

/**
 * 统一的MessageChannel连接处理器
 */
class OpenShareIntroductionPageChannelHandler<T>(
        private val binaryMessenger: BinaryMessenger?,
        private val api: Lazy<T>
) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val apiReply = ApiReply<EnterpriseDiskAndDocBridgeApi.Empty>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val value = EnterpriseDiskAndDocBridgeApi.StringValue.parseFrom(message as ByteArray)
                    @Suppress("UNCHECKED_CAST") (api.value as
                                    EnterpriseDiskAndDocBridgeApiServer.DiskApi)
                            .openShareIntroductionPage(value)
                    // Success carries no payload; it is sent only after the page call returns,
                    // while any parse or call exception goes to the error reply below.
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
