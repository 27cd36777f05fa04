/*
 * Decodes a string request from the channel bytes and asks the office API, on the main dispatcher,
 * to open a collection table, then replies with an empty success or with the error.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class OpenCollectionTableMessageHandler constructor(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>,
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val apiReply = ApiReply<Unit>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          // A null or non-byte-array message makes this cast throw, and the catch below turns that
          // into an error reply.
          val request = EnterpriseDiskAndDocBridgeApi.StringValue.parseFrom(message as ByteArray)
          api.value.openCollectionTable(request)
          // Success is sent only after openCollectionTable returns without throwing.
          apiReply.success()
        } catch (e: Exception) {
          apiReply.error(e)
        }
      }
    } catch (e: Exception) {
      apiReply.error(e)
    }
  }
}
