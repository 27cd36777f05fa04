/*
 * Handles one Flutter channel message by casting it to bytes, parsing them as an
 * EnterpriseDiskAndDocBridgeApi.Empty protobuf and calling openTencentOfficeFreegoSetPage on the
 * main dispatcher. The outcome is reported through the ApiReply that wraps the channel reply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TencentOfficeApiSetupHandler2<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val packMessage = unnamed.ApiReply<EnterpriseDiskAndDocBridgeApi.Empty>(reply)
		try {
			// Only launching is guarded here; cast, parse and api failures inside the coroutine
			// are caught inside it.
			GlobalScope.launch(Dispatchers.Main) {
				try {
					val messageObject = EnterpriseDiskAndDocBridgeApi.Empty.parseFrom(message as ByteArray)
					// Reading api.value creates the TencentOfficeApi on the first message; an
					// exception thrown while creating it is also reported through error.
					api.value.openTencentOfficeFreegoSetPage(messageObject)
                    // Any result of the api call is dropped, and success carries no payload.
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
