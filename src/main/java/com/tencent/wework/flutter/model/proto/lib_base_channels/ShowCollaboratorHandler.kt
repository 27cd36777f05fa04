/*
 * Answers one Flutter channel message by parsing its bytes as a ShowCollaboratorParam, passing it
 * to showOnlineUserList on the lazily obtained TencentOfficeApi, and replying with an empty
 * success or the caught exception, with the work done in a main-thread coroutine.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class ShowCollaboratorHandler(val binaryMessenger: BinaryMessenger,
        val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val apiReply = ApiReply<EnterpriseDiskAndDocBridgeApi.CommonSimpleResult>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val param =
                            EnterpriseDiskAndDocBridgeApi.ShowCollaboratorParam.parseFrom(message as ByteArray)
                    api.value.showOnlineUserList(param)
                    apiReply.success()
                } catch (exception: Exception) {
                    apiReply.error(exception)
                }
            }
        } catch (exception: Exception) {
            // Only failures of launch itself reach here; a parse or API error inside the coroutine
            // is answered by the inner catch instead.
            apiReply.error(exception)
        }
    }
}
