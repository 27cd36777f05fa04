/*
 * Takes a picture for Flutter by decoding the protobuf request, calling the system API on the main
 * dispatcher, and returning the resulting image item or the exception as the reply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class TackPictureHandler(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<SystemApiServer.SystemApi>
) :
  BasicMessageChannel.MessageHandler<Any> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
    val apiReply = ApiReply<SystemApi.ImageItem>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val req = SystemApi.TackPictureReq.parseFrom(message as ByteArray)
          // The image item returned by the API becomes the reply payload, and an exception here is
          // reported through the same reply instead.
          val res = api.value.tackPicture(req)
          apiReply.success(res)
        } catch (e: Exception) {
          apiReply.error(e)
        }
      }
    } catch (e: Exception) {
      apiReply.error(e)
    }
  }
}
