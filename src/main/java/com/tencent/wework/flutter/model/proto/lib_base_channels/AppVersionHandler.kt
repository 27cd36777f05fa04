/*
 * Answers a channel message from Dart. It decodes the message bytes as Empty, asks the lazily
 * built TencentOfficeApi for the app version, and replies with the StringValue it returns. The
 * call runs in a main-dispatcher coroutine, so onMessage returns before the reply goes out.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.Empty
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.StringValue
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

internal class AppVersionHandler(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val wrapped: ApiReply<StringValue> = ApiReply(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          // A null or non-ByteArray message fails this cast and is answered with an error by the
          // catch below.
          val param = Empty.parseFrom(message as ByteArray)
          val result = api.value.getAppVersion(param)
          wrapped.success(result)
        } catch (exception: Exception) {
          wrapped.error(exception)
        }
      }
    } catch (exception: Exception) {
      // Catches only a failure to launch the coroutine, because exceptions thrown inside it are
      // answered by the inner catch.
      wrapped.error(exception)
    }
  }
}
