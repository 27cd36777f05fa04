/*
 * Converts a binary channel message into an UploadFileParam with PbConverterUtil and calls
 * uploadImage on DiskApi with it in a main-dispatcher coroutine. It sends back the result or the
 * caught exception through the wrapped reply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

/**
 * [EnterpriseDiskAndDocBridgeApiServer.DiskApi] UploadImageHandler 接口【当前接口使用协程】
 */
class UploadImageHandler(
  val binaryMessenger: BinaryMessenger,
  val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val wrapped = ApiReply(reply)
    // This outer catch covers only the launch call itself, because parse and API failures happen
    // later inside the coroutine and the inner catch answers them.
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val args =
            PbConverterUtil.convertToSaasPb(
            EnterpriseDiskAndDocBridgeApi.UploadFileParam::class.java,
            message as ByteArray
          )
          wrapped.success(api.value.uploadImage(args))
        } catch (e: Exception) {
          wrapped.error(e)
        }
      }
    } catch (e: Exception) {
      wrapped.error(e)
    }
  }
}
