/*
 * Shows images for Flutter by decoding the protobuf image request, calling the system API on the
 * main dispatcher, and then replying with an empty success or the exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class ShowImageHandler(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<SystemApiServer.SystemApi>
) :
  BasicMessageChannel.MessageHandler<Any> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
    val apiReply = ApiReply<SystemApi.ImagesReq>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          // A malformed byte array makes parseFrom throw, so the API is never called and only an
          // error reply is sent.
          val req = SystemApi.ImagesReq.parseFrom(message as ByteArray)
          api.value.showImage(req)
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
