/*
 * Writes clipboard data sent from Flutter. The bytes are decoded and passed to the office API's
 * clipboard setter on the main dispatcher, and then an empty success or the error is sent back.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class SetSystemClipboardDataMessageHandler constructor(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>,
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val apiReply = ApiReply<Unit>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          // Decoding and the API call share one try, so a malformed payload and a failing setter
          // both give the same error reply.
          api.value.setSystemClipboardData(EnterpriseDiskAndDocBridgeApi.SystemClipboardDataValue.parseFrom(message as ByteArray))
          apiReply.success()
        } catch (e: Exception) {
          apiReply.error(e)
        }
      }
    } catch (e: Exception) {
      // Catches failures in starting the coroutine itself, so the caller still gets a reply.
      apiReply.error(e)
    }
  }
}
