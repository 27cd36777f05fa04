/*
 * Answers a Flutter request for the app display name. It decodes an empty protobuf request, asks
 * the disk API on the main thread, and replies with the returned string value.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class GetAppDisplayNameHandler<T : Any>(val binaryMessenger: BinaryMessenger, val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val safeReply = ApiReply<Any?>(reply)
    val scope = GlobalScope

    try {
      scope.launch(Dispatchers.Main) {
        try {
          val param: EnterpriseDiskAndDocBridgeApi.Empty = EnterpriseDiskAndDocBridgeApi.Empty.parseFrom(message as ByteArray)

          // Because api is Lazy, the first message to get here creates the API object, and that
          // creation also runs on the main thread.
          val value: EnterpriseDiskAndDocBridgeApi.StringValue = api.value.getAppDisplayName(param)
          safeReply.succeed(value)
        } catch (e: Exception) {
          safeReply.fail(e)
        }
      }
    } catch (e: Exception) {
      // Only exceptions thrown while launching the coroutine reach this catch; failures inside the
      // coroutine are answered by the inner catch.
      safeReply.fail(e)
    }
  }
}
