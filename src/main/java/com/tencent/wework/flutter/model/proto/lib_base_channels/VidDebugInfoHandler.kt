/*
 * Forwards a channel message to showVidAndOtherDebugInfo after parsing it as an Empty protobuf on
 * the main dispatcher, then replies with no value on success or with the exception on failure.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

/**
 * Message handler that forwards channel messages to TencentOfficeApi.showVidAndOtherDebugInfo
 */
class VidDebugInfoHandler<T>(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>,
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val apiReply = ApiReply<Unit?>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val protoParam = message as ByteArray
          api.value.showVidAndOtherDebugInfo(EnterpriseDiskAndDocBridgeApi.Empty.parseFrom(protoParam))
          // Any result of the API call is dropped, so reaching this line only signals that the
          // call returned without throwing.
          apiReply.successWithoutValue()
        } catch (e: Exception) {
          apiReply.error(e)
        }
      }
    } catch (e: Exception) {
      apiReply.error(e)
    }
  }
}
