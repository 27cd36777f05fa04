/*
 * Handles one channel message by parsing an Empty protobuf from the raw bytes, asking the DiskApi
 * whether it is an internet industry, and returning that answer or the error via ApiReply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.Lazy
import unnamed.ApiReply

class IsInternetIndustryHandler<T>(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>) : BasicMessageChannel.MessageHandler<T> {

    override fun onMessage(msg: T?, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply(reply);
        try {
            // The API call runs on the main thread inside this coroutine, not on the caller's
            // stack, so any exception it throws is caught by the inner block.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val req = EnterpriseDiskAndDocBridgeApi.Empty.parseFrom(msg as ByteArray)
                    // Reading api.value here builds the DiskApi on the first message only.
                    apiReply.reply(api.value.isInternetIndustry(req))
                } catch (e: Exception) {
                    apiReply.replyError(e)
                }
            }
        } catch (e: Exception) {
            apiReply.replyError(e)
        }
    }
}
