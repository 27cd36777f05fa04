/*
 * Opens a common web view for Flutter by parsing the protobuf request bytes, calling the system
 * API on the main dispatcher, and acknowledging with success or the exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class OpenCommonWebViewHandler(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<SystemApiServer.SystemApi>
) :
  BasicMessageChannel.MessageHandler<Any> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
    val apiReply = ApiReply<SystemApi.OpenCommonWebViewReq>(reply)
    try {
      // The launch does not wait, so onMessage returns before the request is parsed and the reply
      // is sent later from the coroutine.
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val req = SystemApi.OpenCommonWebViewReq.parseFrom(message as ByteArray)
          api.value.openCommonWebView(req)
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
