/*
 * Decodes an empty protobuf request from a Flutter message channel, then opens the config set page
 * through the lazily resolved API on the main thread. It replies with an empty success, or with
 * the caught exception if any step fails.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class OpenTencentOfficeWebViewConfigSetPageHandler(private val binaryMessenger: BinaryMessenger,
                          private val api: Lazy<Any?>) : BasicMessageChannel.MessageHandler<Any> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
    val wrapped = ApiReply(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          // A null or non-byte-array message makes this cast throw, and the inner catch turns that
          // into an error reply.
          val input = EnterpriseDiskAndDocBridgeApi.Empty.parseFrom(message as ByteArray)
          (api.value as EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi).openTencentOfficeWebViewConfigSetPage(input)
          wrapped.successEmpty()
        } catch (exception: Exception) {
          wrapped.error(exception)
        }
      }
    } catch (exception: Exception) {
      wrapped.error(exception)
    }
  }
}
