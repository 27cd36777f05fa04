/*
 * Converts a binary channel message into an UploadFileParam with PbConverterUtil and passes it to
 * uploadFile on DiskApi on the main dispatcher. It replies with the returned value, or with the
 * exception when the conversion or the upload throws.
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
 * [EnterpriseDiskAndDocBridgeApiServer.DiskApi] UploadFileHandler 接口【当前接口使用协程】
 */
class UploadFileHandler(
  val binaryMessenger: BinaryMessenger,
  val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val wrapped = ApiReply(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val args = PbConverterUtil.convertToSaasPb(
            EnterpriseDiskAndDocBridgeApi.UploadFileParam::class.java,
            message as ByteArray
          )
          // If DiskApi has not been created yet, api.value creates it here on the main dispatcher,
          // and the catch below also catches any exception from that creation.
          wrapped.success(api.value.uploadFile(args))
        } catch (e: Exception) {
          wrapped.error(e)
        }
      }
    } catch (e: Exception) {
      wrapped.error(e)
    }
  }
}
