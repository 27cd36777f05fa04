/*
 * Serves an image-and-video pick request from Flutter by parsing protobuf bytes, calling the
 * system API on the main dispatcher, and sending back its response or the exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class PickImageAndVideoHandler(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<SystemApiServer.SystemApi>
) :
  BasicMessageChannel.MessageHandler<Any> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
    val apiReply = ApiReply<SystemApi.PickImageRsp>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val req = SystemApi.PickImageAndVideoReq.parseFrom(message as ByteArray)
          // The API's result is passed to success as the reply payload, whereas the call-phone and
          // web-view handlers send success with no value.
          val rsp = api.value.pickImageAndVideo(req)
          apiReply.success(rsp)
        } catch (e: Exception) {
          apiReply.error(e)
        }
      }
    } catch (e: Exception) {
      apiReply.error(e)
    }
  }
}
