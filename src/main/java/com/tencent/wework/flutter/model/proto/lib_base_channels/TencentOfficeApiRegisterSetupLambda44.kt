/*
 * Handles one Flutter channel message by decoding its bytes as an OpenWeappParam, calling
 * openWeAppMiniProgram on the lazily created TencentOfficeApi, and replying with the result
 * through successWithMessage. The work runs in a GlobalScope coroutine on the main dispatcher, so
 * onMessage returns before the reply is sent. A failure on either side of the launch goes back
 * through ApiReply.error.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.OpenWeappParam
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class TencentOfficeApiRegisterSetupLambda44(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val wrappedReply = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A null or non-ByteArray message makes this cast throw, and the inner catch
                    // turns that into an error reply.
                    val args = message as ByteArray
                    val paramValue = OpenWeappParam.parseFrom(args)
                    // Reading api.value creates the TencentOfficeApi on first use; later messages
                    // reuse that instance.
                    val output = api.value.openWeAppMiniProgram(paramValue)
                    wrappedReply.successWithMessage(output)
                } catch (exception: Exception) {
                    wrappedReply.error(exception)
                }
            }
        } catch (exception: Exception) {
            wrappedReply.error(exception)
        }
    }
}
