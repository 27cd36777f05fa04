package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

/**
 * Decodes a [EnterpriseDiskAndDocBridgeApi.StringValue] from the channel message and replies
 * with the result of [EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi.saveNetworkImage].
 */
class SaveNetworkImageHandler<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<Any> {

    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any>
    ) {
        var it = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A null or non-ByteArray message makes this cast throw inside the coroutine,
                    // where the catch below replies with the error.
                    val input = EnterpriseDiskAndDocBridgeApi.StringValue.parseFrom(
                        (message as ByteArray)
                    )
                    // Replies once, with the api result. This line is not reached if the parse or the
                    // call throws first.
                    it.reply(
                        api.value.saveNetworkImage(input)
                    )
                } catch (e: Exception) {
                    it.replyError(e)
                }
            }
        } catch (e: Exception) {
            it.replyError(e)
        }
    }


}
