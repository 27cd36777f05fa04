/*
 * Handles one Flutter channel message by parsing its bytes as a StringValue protobuf. It asks the
 * lazily resolved DiskApi to open a common web page on the main thread, and replies empty on
 * success or with the exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.launch
import unnamed.ApiReply

class DiskApiRegisterSetupLambda11<T>(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<Any>
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val wrapped = ApiReply<EnterpriseDiskAndDocBridgeApi.Empty>(reply)
        try {
            kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main){
                try {
                    val args = EnterpriseDiskAndDocBridgeApi.StringValue.parseFrom(message as ByteArray)
                    (api.value as EnterpriseDiskAndDocBridgeApiServer.DiskApi).toCommonWebPage(args)
                    wrapped.success()
                } catch (e: Exception) {
                    wrapped.error(e)
                }
            }
        } catch (e: Exception) {
            // This is reached only if launching the coroutine itself throws, since failures inside
            // it are caught by the inner block.
            wrapped.error(e)
        }
    }
}
