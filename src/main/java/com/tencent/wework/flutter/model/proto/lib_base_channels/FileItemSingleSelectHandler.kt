/*
 * Answers one Flutter channel message by converting its bytes to a FileItemParam, passing it to
 * the lazily obtained TencentOfficeApi as a single-select result, and replying with an empty
 * success or the caught exception. The work runs in a main-thread coroutine, so onMessage returns
 * before the reply is sent.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class FileItemSingleSelectHandler(val binaryMessenger: BinaryMessenger,
        val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val apiReply = ApiReply<EnterpriseDiskAndDocBridgeApi.CommonSimpleResult>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val param =
                            PbConverterUtil.convertToSaasPb(EnterpriseDiskAndDocBridgeApi.FileItemParam::class.java,
                                    message as ByteArray)
                    api.value.sendFileItemToNativeAsSingleSelectResult(param)
                    apiReply.success()
                } catch (exception: Exception) {
                    apiReply.error(exception)
                }
            }
        } catch (exception: Exception) {
            apiReply.error(exception)
        }
    }
}
