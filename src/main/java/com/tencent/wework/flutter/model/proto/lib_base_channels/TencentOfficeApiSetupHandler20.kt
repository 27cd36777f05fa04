/*
 * Answers a channel message by parsing its bytes as a StringValue protobuf and passing it to
 * openDocWithUrl. The work runs in GlobalScope on the main dispatcher, so it is not tied to any
 * lifecycle and continues after onMessage returns.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TencentOfficeApiSetupHandler20<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // The wrapper is built before launch so that both catch blocks can report through the same
        // reply.
        val packMessage = unnamed.ApiReply<EnterpriseDiskAndDocBridgeApi.StringValue>(reply)
		try {
			// Failures inside this coroutine, including the ByteArray cast and parsing, are
			// caught inside it, not by the surrounding try.
			GlobalScope.launch(Dispatchers.Main) {
				try {
					val messageObject = EnterpriseDiskAndDocBridgeApi.StringValue.parseFrom(message as ByteArray)
					api.value.openDocWithUrl(messageObject)
                    // Success is sent only after openDocWithUrl returns without throwing.
                    packMessage.success()
				} catch (e: Exception) {
					packMessage.error(e)
				}
			}
		} catch (e: Exception) {
            packMessage.error(e)
		}
    }
}
