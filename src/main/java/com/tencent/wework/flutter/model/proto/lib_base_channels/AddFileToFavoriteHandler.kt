/*
 * Turns a Flutter channel message into a single-file request and passes it to the disk API's
 * add-to-favorite call on the main thread. The channel gets an empty success or the caught
 * exception. onMessage returns at once, and the reply is sent later from the launched coroutine.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class AddFileToFavoriteHandler<T : Any>(val binaryMessenger: BinaryMessenger, val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val safeReply = ApiReply<Any?>(reply)
    val scope = GlobalScope

    try {
      scope.launch(Dispatchers.Main) {
        try {
        // If the message is null or is not a byte array, this cast throws, and the inner catch
        // reports it as a failure.
        val param = PbConverterUtil.convertToSaasPb(EnterpriseDiskAndDocBridgeApi.FileItemParam::class.java, message as ByteArray)

        api.value.addFileToFavorite(param)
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
