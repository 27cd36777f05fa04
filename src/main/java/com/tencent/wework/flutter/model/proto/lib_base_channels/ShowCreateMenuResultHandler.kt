/*
 * Parses a binary channel message as ShowCreateMenuResult and passes it to
 * setShowCreateMenuResultToNative on DiskApi in a main-dispatcher coroutine. It sends an empty
 * reply when the call completes, or the exception if parsing or the call throws.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

/**
 * [EnterpriseDiskAndDocBridgeApiServer.DiskApi] ShowCreateMenuResultHandler 接口【当前接口使用协程】
 */
class ShowCreateMenuResultHandler(
  val binaryMessenger: BinaryMessenger,
  val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val wrapped = ApiReply(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          // A message that is not a ByteArray fails the cast here, and the catch below answers it,
          // the same as a parse failure.
          val args =
            EnterpriseDiskAndDocBridgeApi.ShowCreateMenuResult.parseFrom(message as ByteArray)
          api.value.setShowCreateMenuResultToNative(args)
          // No result value is sent back, only the completion.
          wrapped.replyEmpty()
        } catch (e: Exception) {
          wrapped.error(e)
        }
      }
    } catch (e: Exception) {
      wrapped.error(e)
    }
  }
}
