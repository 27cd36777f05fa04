/*
 * Bridges one binary channel message to handleDiscussWithContent: the raw bytes are decoded as a
 * DiscussParam protobuf on the main thread, and the DiscussResult, or any exception raised on the
 * way, goes back through ApiReply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

/**
 * Message handler that forwards channel messages to TencentOfficeApi.handleDiscussWithContent
 */
class DiscussWithContentHandler<T>(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>,
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val apiReply = ApiReply<EnterpriseDiskAndDocBridgeApi.DiscussResult>(reply)
    try {
      // onMessage returns as soon as the coroutine is queued, so the reply is sent later from the
      // main dispatcher, which is also where api.value is first resolved.
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val protoParam = message as ByteArray
          val backValue = api.value.handleDiscussWithContent(EnterpriseDiskAndDocBridgeApi.DiscussParam.parseFrom(protoParam))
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
