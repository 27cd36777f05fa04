/*
 * Serves a file download request sent as bytes over a Flutter message channel. The bytes are
 * decoded and handed to the office API on the main dispatcher, and the result or the exception
 * goes back through ApiReply. onMessage returns before the download finishes, and the reply comes
 * later from the coroutine.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class FileDownloadMessageHandler constructor(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi
  >,
) :
  BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val apiReply = ApiReply<EnterpriseDiskAndDocBridgeApi.FileDownloadResult>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val param = EnterpriseDiskAndDocBridgeApi.FileDownloadParam.parseFrom(message as ByteArray)
          // The first message creates the API through the Lazy, and later messages reuse the same
          // instance.
          val result = api.value.downloadFileAndSaveToWeDrive(param)
          apiReply.success(result)
        } catch (e: Exception) {
          apiReply.error(e)
        }
      }
    } catch (e: Exception) {
      apiReply.error(e)
    }
  }
}
