/*
 * Serves a Flutter channel message by calling TencentOfficeApi.singleSelectFileItemInNative inside
 * a GlobalScope coroutine on the main dispatcher, after parsing the request bytes as an Empty
 * message. The nano result is turned into bytes with MessageNano.toByteArray, then run through
 * PbConverterUtil.convertToLocalPb with the SingleSelectFileItemResult class. The converted bytes
 * are returned through successWithBytes. Any exception during parsing, the call or the conversion
 * becomes an error reply instead.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.Empty
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.SingleSelectFileItemResult
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi
import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class TencentOfficeApiRegisterSetupLambda46(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val wrappedReply = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A null or non-ByteArray message fails this cast and ends in the inner catch.
                    val args = message as ByteArray
                    val paramValue = Empty.parseFrom(args)
                    val output =
                            api.value.singleSelectFileItemInNative(paramValue)
                    wrappedReply.successWithBytes(PbConverterUtil.convertToLocalPb(SingleSelectFileItemResult::class.java, MessageNano.toByteArray(output)))
                } catch (exception: Exception) {
                    wrappedReply.error(exception)
                }
            }
        } catch (exception: Exception) {
            // Reached only if launching the coroutine itself throws; the work inside has its own
            // catch.
            wrappedReply.error(exception)
        }
    }
}
