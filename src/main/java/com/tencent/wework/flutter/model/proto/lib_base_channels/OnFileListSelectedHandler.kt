/*
 * Sends a list of selected files from Flutter to the disk API. The raw bytes become a file-list
 * request, the call runs on the main dispatcher, and the channel gets an empty success or the
 * caught exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class OnFileListSelectedHandler<T : Any>(val binaryMessenger: BinaryMessenger, val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val safeReply = ApiReply<Any?>(reply)
    val scope = GlobalScope

    try {
      // GlobalScope ties the work to no lifecycle, so it is not cancelled with the handler or
      // channel, and onMessage returns before any reply is sent.
      scope.launch(Dispatchers.Main) {
        try {
          val param = PbConverterUtil.convertToSaasPb(EnterpriseDiskAndDocBridgeApi.FileItemListParam::class.java, message as ByteArray)

          api.value.onFileListSelected(param)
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
