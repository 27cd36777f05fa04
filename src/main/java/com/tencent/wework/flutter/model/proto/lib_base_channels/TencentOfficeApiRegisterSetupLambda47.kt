/*
 * Forwards a Flutter channel message to TencentOfficeApi.fakeMethod.
 * PbConverterUtil.convertToSaasPb first turns the raw bytes into a
 * JumpToFileItemAndHighlightValue. The call runs in a GlobalScope coroutine on the main
 * dispatcher, and the caller gets a success reply with no payload once it returns. Exceptions from
 * the conversion or the call are sent back through ApiReply.error.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.JumpToFileItemAndHighlightValue
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi
import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class TencentOfficeApiRegisterSetupLambda47(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val wrappedReply = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // The ByteArray cast is evaluated before the conversion, so a null message
                    // fails here and is reported by the inner catch.
                    val nativePbValue = PbConverterUtil.convertToSaasPb(JumpToFileItemAndHighlightValue::class.java, message as ByteArray)
                    api.value.fakeMethod(nativePbValue)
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
