/*
 * Answers one Flutter channel message by parsing its bytes as a ShowDocCommentNativeUIParam,
 * passing it to showDocCommentNativeUI on the lazily obtained TencentOfficeApi, and replying with
 * an empty success or the caught exception, all inside a main-thread coroutine.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class ShowDocCommentNativeUIHandler(val binaryMessenger: BinaryMessenger,
        val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val apiReply = ApiReply<EnterpriseDiskAndDocBridgeApi.CommonSimpleResult>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val param =
                            EnterpriseDiskAndDocBridgeApi.ShowDocCommentNativeUIParam.parseFrom(message as ByteArray)
                    api.value.showDocCommentNativeUI(param)
                    // Reached only if parsing and the API call both returned without throwing;
                    // otherwise the catch below sends the single error reply instead.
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
