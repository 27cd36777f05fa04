/*
 * Decodes a channel message as a DiskWhiteBoardPageParam protobuf and passes it to
 * toSpaceContentPage on the main thread, then returns the CommonSimpleResult or the caught
 * exception through ApiReply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

/**
 * Message handler that forwards channel messages to DiskApi.toSpaceContentPage
 */
class DiskContentPageHandler<T>(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>,
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val apiReply = ApiReply<EnterpriseDiskAndDocBridgeApi.CommonSimpleResult>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
        // A null or non-byte-array message fails this cast and ends in apiReply.error instead of
        // escaping the coroutine, and so does a protobuf parse failure.
        val protoParam = message as ByteArray
        val backValue = api.value.toSpaceContentPage(
          EnterpriseDiskAndDocBridgeApi
            .DiskWhiteBoardPageParam
            .parseFrom(protoParam)
        )
        apiReply.success(backValue)
        } catch (e: Exception) {
          apiReply.error(e)
        }
      }
    } catch (e: Exception) {
      apiReply.error(e)
    }
  }
}
