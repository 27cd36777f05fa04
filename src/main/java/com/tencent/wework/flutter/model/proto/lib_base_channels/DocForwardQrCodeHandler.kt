/*
 * Decodes a document-forward request sent from Flutter as protobuf bytes, passes it on the main
 * thread to the disk API's QR-code forwarding call, and replies with that call's output or with
 * the caught exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class DocForwardQrCodeHandler<T>(
    private val binaryMessenger: BinaryMessenger,
    private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val wrappedReply = ApiReply(reply)
        try {
            // The coroutine runs after onMessage has returned, so errors thrown inside it reach
            // only the inner catch; the outer catch handles only a failure to launch.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val data = EnterpriseDiskAndDocBridgeApi.DocForwardData.parseFrom(message as ByteArray)
                    val output = api.value.doForwardForDocQrCode(data)
                    wrappedReply.success(output)
                } catch (exception: Exception) {
                    wrappedReply.error(exception)
                }
            }
        } catch (exception: Exception) {
            wrappedReply.error(exception)
        }

    }

}
