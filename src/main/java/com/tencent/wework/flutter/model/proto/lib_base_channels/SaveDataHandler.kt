/*
 * Decodes an incoming channel message into a SaveData protobuf, passes it to DiskApi.saveData on
 * the main thread, and sends the returned value, or any exception raised along the way, back
 * through ApiReply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.Lazy
import unnamed.ApiReply

class SaveDataHandler<T>(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>) : BasicMessageChannel.MessageHandler<T> {

    override fun onMessage(msg: T?, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply(reply);
        try {
            // Launching on Dispatchers.Main defers the work, so the reply comes back
            // asynchronously after onMessage returns.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val req = EnterpriseDiskAndDocBridgeApi.SaveData.parseFrom(msg as ByteArray)
                    apiReply.reply(api.value.saveData(req))
                } catch (e: Exception) {
                    apiReply.replyError(e)
                }
            }
        } catch (e: Exception) {
            apiReply.replyError(e)
        }
    }
}
