/*
 * Decodes a channel message into a QQDocItemParam, calls shareCollectQQDocItemToWechat with it on
 * the main dispatcher and returns the result to the sender, or an error if decoding or the call
 * throws.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class ShareCollectQqDocItemHandler<T>(val binaryMessenger: BinaryMessenger, val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val apiReply = ApiReply(reply)
        try {
          GlobalScope.launch(Dispatchers.Main) {
            try {
              val param = EnterpriseDiskAndDocBridgeApi.QQDocItemParam.parseFrom(message as ByteArray)
              val result = api.value.shareCollectQQDocItemToWechat(param)
              apiReply.success(result)
            } catch (e: Exception) {
              apiReply.error(e)
            }
          }
        } catch (e: Exception) {
            // Catches only exceptions thrown while starting the coroutine; failures inside it are
            // answered by the inner catch.
            apiReply.error(e)
        }
    }
}
