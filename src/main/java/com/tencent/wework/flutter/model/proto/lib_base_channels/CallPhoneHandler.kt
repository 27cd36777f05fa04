/*
 * Decodes a Flutter channel message as protobuf bytes into a call-phone request, hands it to the
 * system API on the main dispatcher, and replies with an empty success or the caught exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class CallPhoneHandler(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<SystemApiServer.SystemApi>
) :
  BasicMessageChannel.MessageHandler<Any> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
    val apiReply = ApiReply<SystemApi.CallPhoneReq>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val req = SystemApi.CallPhoneReq.parseFrom(message as ByteArray)
          // The lazy API is first resolved here, and success is sent only after this call returns
          // without throwing.
          api.value.callPhone(req)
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
