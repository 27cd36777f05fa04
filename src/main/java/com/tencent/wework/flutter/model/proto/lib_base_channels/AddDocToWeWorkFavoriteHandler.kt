/*
 * Decodes a channel message into a QQDocItemParam, passes it to the API's addDocToWeWorkFavorite
 * in a main-dispatcher coroutine and sends back the result, or an error if any step throws.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class AddDocToWeWorkFavoriteHandler<T>(val binaryMessenger: BinaryMessenger, val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val apiReply = ApiReply(reply)
        try {
          GlobalScope.launch(Dispatchers.Main) {
            try {
              // A null or non-ByteArray message fails this cast, and the catch below turns that,
              // like a protobuf parse failure, into an error reply.
              val param = EnterpriseDiskAndDocBridgeApi.QQDocItemParam.parseFrom(message as ByteArray)
              val result = api.value.addDocToWeWorkFavorite(param)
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
