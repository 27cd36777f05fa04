/*
 * Reads the clipboard for Flutter. The message bytes are decoded as an empty request, and the
 * office API's clipboard getter runs on the main dispatcher. Its value is sent back, or the error
 * if any step throws.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class SystemClipboardDataMessageHandler constructor(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>,
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val apiReply = ApiReply<EnterpriseDiskAndDocBridgeApi.SystemClipboardDataValue>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          // The request carries no data but is still parsed, so a message that is not a byte array
          // fails here and is reported as an error.
          val request = EnterpriseDiskAndDocBridgeApi.Empty.parseFrom(message as ByteArray)
          apiReply.success(api.value.getSystemClipboardData(request))
        } catch (e: Exception) {
          apiReply.error(e)
        }
      }
    } catch (e: Exception) {
      // Only covers scheduling the coroutine, because errors inside it are answered by the inner
      // catch.
      apiReply.error(e)
    }
  }
}
