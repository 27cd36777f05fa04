/*
 * Answers one Flutter channel message by parsing its bytes as a QQDocItemParam, forwarding it
 * through the lazily obtained TencentOfficeApi, and replying with the returned result or the
 * caught exception. The call and the reply happen in a main-thread coroutine after onMessage has
 * returned.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class QQDocItemForwardHandler(val binaryMessenger: BinaryMessenger,
        val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val apiReply = ApiReply<EnterpriseDiskAndDocBridgeApi.CommonSimpleResult>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val param =
                            EnterpriseDiskAndDocBridgeApi.QQDocItemParam.parseFrom(message as ByteArray)
                    // Reading api.value runs the Lazy initializer on its first access, here on the
                    // main thread.
                    val res = api.value.forwardQQDocItemToWXWork(param)
                    apiReply.success(res)
                } catch (exception: Exception) {
                    apiReply.error(exception)
                }
            }
        } catch (exception: Exception) {
            apiReply.error(exception)
        }
    }
}
