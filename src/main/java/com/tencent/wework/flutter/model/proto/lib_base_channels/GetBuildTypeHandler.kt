/*
 * Answers a Flutter channel query by parsing an empty protobuf request, asking the system API for
 * the build type on the main dispatcher, and sending that result back.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class GetBuildTypeHandler(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<SystemApiServer.SystemApi>
) :
  BasicMessageChannel.MessageHandler<Any> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
    val apiReply = ApiReply<SystemApi.GetBuildType>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          // A null or non-ByteArray message throws ClassCastException here, and the inner catch
          // turns it into an error reply.
          val req = SystemApi.Empty.parseFrom(message as ByteArray)
          val rsp = api.value.getBuildType(req)
          apiReply.success(rsp)
        } catch (e: Exception) {
          apiReply.error(e)
        }
      }
    } catch (e: Exception) {
      // This catches only a failure to start the coroutine, since errors inside it are handled by
      // the inner catch.
      apiReply.error(e)
    }
  }
}
