package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TencentOfficeApiSetupHandler19<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val packMessage = unnamed.ApiReply<EnterpriseDiskAndDocBridgeApi.StringValue>(reply)
		try {
			// This catch only covers starting the coroutine; a non-ByteArray message, a parse
			// error or an api exception happens later inside it and is caught there.
			GlobalScope.launch(Dispatchers.Main) {
				try {
					val messageObject = EnterpriseDiskAndDocBridgeApi.StringValue.parseFrom(message as ByteArray)
					// The lazy api is resolved on first use, on the main thread.
					api.value.openUrlInGeneralWebView(messageObject)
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
