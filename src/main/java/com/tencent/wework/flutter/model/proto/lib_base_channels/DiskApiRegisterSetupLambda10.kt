/*
 * Handles one Flutter channel message by converting its bytes into a DiskFilePreviewParam through
 * PbConverterUtil. It then opens the preview page on the main thread and sends an empty success
 * reply, or the exception if any step throws.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.launch
import unnamed.ApiReply

class DiskApiRegisterSetupLambda10<T>(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<Any>
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val wrapped = ApiReply<EnterpriseDiskAndDocBridgeApi.Empty>(reply)
        try {
            kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main){
                try {
                    // The conversion goes through PbConverterUtil rather than the message type's
                    // own parseFrom.
                    val args = PbConverterUtil.convertToSaasPb(EnterpriseDiskAndDocBridgeApi.DiskFilePreviewParam::class.java, message as ByteArray)
                    (api.value as EnterpriseDiskAndDocBridgeApiServer.DiskApi).toDiskFilePreviewPage(args)
                    // The success reply carries no value, because nothing from
                    // toDiskFilePreviewPage is kept.
                    wrapped.success()
                } catch (e: Exception) {
                    wrapped.error(e)
                }
            }
        } catch (e: Exception) {
            wrapped.error(e)
        }
    }
}
