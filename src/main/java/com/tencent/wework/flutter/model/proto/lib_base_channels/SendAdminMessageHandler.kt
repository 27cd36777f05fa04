/*
 * Decodes a string payload sent from Flutter as protobuf bytes, passes it on the main thread to
 * the disk API's send-to-admin call, and replies with an empty success or with the caught
 * exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class SendAdminMessageHandler<T>(
    private val binaryMessenger: BinaryMessenger,
    private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val wrappedReply = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A null or non-ByteArray message fails this cast, and malformed bytes fail
                    // the parse; either case reaches the catch below and is replied as an error.
                    val data = EnterpriseDiskAndDocBridgeApi.StringValue.parseFrom(message as ByteArray)
                    api.value.sendMessageToAdminWithMessage(data)
                    wrappedReply.success()
                } catch (exception: Exception) {
                    wrappedReply.error(exception)
                }
            }
        } catch (exception: Exception) {
            wrappedReply.error(exception)
        }

    }

}
