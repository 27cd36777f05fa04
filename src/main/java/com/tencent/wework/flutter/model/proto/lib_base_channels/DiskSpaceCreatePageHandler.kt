/*
 * Forwards a channel message to toSpaceCreatePage: the payload is parsed as an Empty protobuf, the
 * call runs on the main dispatcher, and its CommonSimpleResult or exception is replied through
 * ApiReply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

/**
 * Message handler that forwards channel messages to DiskApi.toSpaceCreatePage
 */
class DiskSpaceCreatePageHandler<T>(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>,
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val apiReply = ApiReply<EnterpriseDiskAndDocBridgeApi.CommonSimpleResult>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val protoParam = message as ByteArray
          val backValue = api.value.toSpaceCreatePage(EnterpriseDiskAndDocBridgeApi.Empty.parseFrom(protoParam))
          apiReply.success(backValue)
        } catch (e: Exception) {
          apiReply.error(e)
        }
      }
    } catch (e: Exception) {
      // This outer catch is reached only by failures while scheduling the coroutine, because
      // parsing and API errors are handled inside the launched block.
      apiReply.error(e)
    }
  }
}
