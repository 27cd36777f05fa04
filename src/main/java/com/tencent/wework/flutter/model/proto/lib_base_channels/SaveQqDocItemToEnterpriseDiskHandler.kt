/*
 * Decodes a channel message into a QQDocItemParam and hands it to saveQQDocItemToEnterpriseDisk,
 * replying over the same channel with the call's result or the caught exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class SaveQqDocItemToEnterpriseDiskHandler<T>(val binaryMessenger: BinaryMessenger, val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val apiReply = ApiReply(reply)
        try {
          // Launching returns at once, so onMessage finishes before the reply is sent; the
          // coroutine keeps apiReply and answers from the main thread.
          GlobalScope.launch(Dispatchers.Main) {
            try {
              val param = EnterpriseDiskAndDocBridgeApi.QQDocItemParam.parseFrom(message as ByteArray)
              val result = api.value.saveQQDocItemToEnterpriseDisk(param)
              apiReply.success(result)
            } catch (e: Exception) {
              apiReply.error(e)
            }
          }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
