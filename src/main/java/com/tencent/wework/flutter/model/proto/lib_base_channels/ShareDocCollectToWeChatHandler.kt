/*
 * Handles a Flutter request to share a document collection to WeChat. It converts the bytes to a
 * single-file request, calls the disk API on the main thread, and replies empty when the call
 * succeeds.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class ShareDocCollectToWeChatHandler<T : Any>(val binaryMessenger: BinaryMessenger, val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val safeReply = ApiReply<Any?>(reply)
    val scope = GlobalScope

    try {
      scope.launch(Dispatchers.Main) {
        try {
          val param = PbConverterUtil.convertToSaasPb(EnterpriseDiskAndDocBridgeApi.FileItemParam::class.java, message as ByteArray)

          api.value.shareDocCollectToWeChat(param)
          // Success is reported only after shareDocCollectToWeChat returns without throwing; an
          // exception from the conversion or the call skips this line and goes to fail.
          safeReply.succeedEmpty()
        } catch (e: Exception) {
          safeReply.fail(e)
        }
      }
    } catch (e: Exception) {
      safeReply.fail(e)
    }
  }
}
