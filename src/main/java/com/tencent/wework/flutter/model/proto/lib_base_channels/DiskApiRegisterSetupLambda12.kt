/*
 * Handles one Flutter channel message by converting its bytes into a FileCreateParam through
 * PbConverterUtil. It shows the file-create dialog on the main thread, and replies empty on
 * success or with the caught exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.launch
import unnamed.ApiReply

class DiskApiRegisterSetupLambda12<T>(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<Any>
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val wrapped = ApiReply<EnterpriseDiskAndDocBridgeApi.Empty>(reply)
        try {
            kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main){
                try {
                    // This conversion, and the resolution and cast of api on the next line, all
                    // sit inside the inner try, so any of them failing yields an error reply.
                    val args = PbConverterUtil.convertToSaasPb(EnterpriseDiskAndDocBridgeApi.FileCreateParam::class.java, message as ByteArray)
                    (api.value as EnterpriseDiskAndDocBridgeApiServer.DiskApi).toFileCreateDialog(args)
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
