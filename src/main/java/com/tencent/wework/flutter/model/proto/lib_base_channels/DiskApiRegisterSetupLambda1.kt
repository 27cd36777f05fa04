/*
 * Handles one binary Flutter channel message. It parses the bytes as a ForwardData protobuf, calls
 * forwardDataToWXWork on the main thread, and answers through ApiReply with the result or the
 * exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.launch
import unnamed.ApiReply

class DiskApiRegisterSetupLambda1<T>(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<Any>
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val wrapped = ApiReply<EnterpriseDiskAndDocBridgeApi.CommonSimpleResult>(reply)
        try {
            // onMessage returns as soon as the coroutine is launched, and the reply is sent later
            // from the main thread.
            kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main){
                try {
                    val args = EnterpriseDiskAndDocBridgeApi.ForwardData.parseFrom(message as ByteArray)
                    val output: EnterpriseDiskAndDocBridgeApi.CommonSimpleResult = (api.value as EnterpriseDiskAndDocBridgeApiServer.DiskApi).forwardDataToWXWork(args)
                    wrapped.success(output)
                } catch (e: Exception) {
                    // Bad bytes, a message that is not a ByteArray, and a failing call all end
                    // here.
                    wrapped.error(e)
                }
            }
        } catch (e: Exception) {
            wrapped.error(e)
        }
    }
}
