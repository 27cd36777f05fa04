/*
 * Bridges a Flutter message to DiskApi.isPersonalMode: the bytes are parsed as an Empty request,
 * the call runs in a main-dispatcher coroutine, and the result or exception goes back through
 * ApiReply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.Lazy
import unnamed.ApiReply

class IsPersonalModeHandler<T>(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>) : BasicMessageChannel.MessageHandler<T> {

    override fun onMessage(msg: T?, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply(reply);
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // The cast throws on null or any type other than ByteArray, and invalid
                    // protobuf bytes make parseFrom throw too; replyError reports either.
                    val req = EnterpriseDiskAndDocBridgeApi.Empty.parseFrom(msg as ByteArray)
                    apiReply.reply(api.value.isPersonalMode(req))
                } catch (e: Exception) {
                    apiReply.replyError(e)
                }
            }
        } catch (e: Exception) {
            apiReply.replyError(e)
        }
    }
}
