/*
 * Connects a Flutter basic message channel to the api's chooseImageWithMaxCount. Each message
 * starts a main-thread coroutine that decodes the bytes, resolves the lazy api the first time a
 * message reaches it, and sends back the result.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

/**
 * Decodes a [EnterpriseDiskAndDocBridgeApi.IntValue] from the channel message and replies
 * with the result of [EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi.chooseImageWithMaxCount].
 */
class ChooseImageHandler<T>(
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
                    // The message bytes must encode an IntValue; malformed bytes make parseFrom
                    // throw, which lands in the catch below.
                    val input = EnterpriseDiskAndDocBridgeApi.IntValue.parseFrom(
                        (message as ByteArray)
                    )
                    it.reply(
                        api.value.chooseImageWithMaxCount(input)
                    )
                } catch (e: Exception) {
                    // Failures from decoding or from the api call become an error reply, so the
                    // sender is still answered.
                    it.replyError(e)
                }
            }
        } catch (e: Exception) {
            it.replyError(e)
        }
    }


}
