/*
 * Passes a device vibration request from the channel to handleVibrateDevice on the main thread.
 * The payload is an Empty protobuf, so it only has to decode before the call, and an empty success
 * is replied.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class HandleVibrateDeviceHandler<T>(binaryMessenger: BinaryMessenger, api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any> {

    val binaryMessenger = binaryMessenger
    val api = api

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val wrappedReply = ApiReply<EnterpriseDiskAndDocBridgeApi.Empty>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // The payload has no fields, but a null message still fails the ByteArray cast
                    // and produces an error reply.
                    val input = EnterpriseDiskAndDocBridgeApi.Empty.parseFrom(message as ByteArray)
                    api.value.handleVibrateDevice(input)
                    // Success is sent only after handleVibrateDevice returns without throwing.
                    wrappedReply.success()
                } catch (e: Exception) {
                    wrappedReply.error(e)
                }
            }
        } catch (e: Exception) {
            wrappedReply.error(e)
        }
    }
}
