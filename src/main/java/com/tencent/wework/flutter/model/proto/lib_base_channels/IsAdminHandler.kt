/*
 * Answers a Flutter channel message by decoding it as a protobuf Empty, calling isAdmin on the
 * lazily created DiskApi on the main thread, and replying through ApiReply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.Lazy
import unnamed.ApiReply

class IsAdminHandler<T>(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>) : BasicMessageChannel.MessageHandler<T> {

    override fun onMessage(msg: T?, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply(reply);
        try {
            // onMessage returns before the reply is sent; the outer catch sees only failures from
            // launching.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A null or non-ByteArray message fails this cast, and malformed bytes make
                    // parseFrom throw; both go to replyError.
                    val req = EnterpriseDiskAndDocBridgeApi.Empty.parseFrom(msg as ByteArray)
                    apiReply.reply(api.value.isAdmin(req))
                } catch (e: Exception) {
                    apiReply.replyError(e)
                }
            }
        } catch (e: Exception) {
            apiReply.replyError(e)
        }
    }
}
