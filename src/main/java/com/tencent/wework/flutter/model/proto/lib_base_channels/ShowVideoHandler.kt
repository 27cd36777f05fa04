/*
 * Shows a video for Flutter by decoding the protobuf video request, calling the system API on the
 * main dispatcher, and then replying with an empty success or the exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class ShowVideoHandler(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<SystemApiServer.SystemApi>
) :
  BasicMessageChannel.MessageHandler<Any> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
    val apiReply = ApiReply<SystemApi.VideoReq>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val req = SystemApi.VideoReq.parseFrom(message as ByteArray)
          // An exception from the API skips success, so the caller gets only the error reply.
          api.value.showVideo(req)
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
