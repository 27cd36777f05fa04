/*
 * Opens a URL sent from Dart in the system browser. The bytes are decoded as a StringValue and
 * passed to openInSystemBrowserWithUrl on the lazily created TencentOfficeApi. The call yields no
 * value, so success is reported through successVoid on a Unit-typed reply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.StringValue
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

internal class OpenInSystemBrowserHandler(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val wrapped: ApiReply<Unit> = ApiReply(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val param = StringValue.parseFrom(message as ByteArray)
          api.value.openInSystemBrowserWithUrl(param)
          // This line runs only when the browser call returns without throwing; any exception
          // skips it and goes to the catch.
          wrapped.successVoid()
        } catch (exception: Exception) {
          wrapped.error(exception)
        }
      }
    } catch (exception: Exception) {
      wrapped.error(exception)
    }
  }
}
