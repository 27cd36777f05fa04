/*
 * Serves a request that expects a result. The message bytes become a HistoryCollaboratorParam,
 * getHistoryCollaboratorResult runs on the main dispatcher, and the HistoryCollaboratorResult it
 * returns is sent back through the wrapped reply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TencentOfficeApiSetupHandler21<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val packMessage = unnamed.ApiReply<EnterpriseDiskAndDocBridgeApi.HistoryCollaboratorResult>(reply)
		try {
			// The try guards only the launch; exceptions from parsing or
			// getHistoryCollaboratorResult occur inside the coroutine and are caught there.
			GlobalScope.launch(Dispatchers.Main) {
				try {
					// A null or non-ByteArray message fails this cast with an exception caught
					// below, so the caller gets an error reply.
					val messageObject = EnterpriseDiskAndDocBridgeApi.HistoryCollaboratorParam.parseFrom(message as ByteArray)
					val apiResult : EnterpriseDiskAndDocBridgeApi.HistoryCollaboratorResult = api.value.getHistoryCollaboratorResult(messageObject)
                    // Unlike the handlers that call success with no payload, this one passes the
                    // api result into the reply.
                    packMessage.success(apiResult)
				} catch (e: Exception) {
					packMessage.error(e)
				}
			}
		} catch (e: Exception) {
            packMessage.error(e)
		}
    }
}
