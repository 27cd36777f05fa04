/*
 * Looks up a user name for Dart. The message bytes are decoded as UserNameParam, passed to
 * getUserName on the lazily created TencentOfficeApi, and the StringValue result is sent back. The
 * lookup runs in a coroutine on the main dispatcher, launched in GlobalScope and so not tied to
 * the caller.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.StringValue
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.UserNameParam
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

internal class UserNameHandler(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val wrapped: ApiReply<StringValue> = ApiReply(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          // Unlike the Empty-based handlers, this request carries data, so malformed bytes make
          // parseFrom throw and produce an error reply.
          val param = UserNameParam.parseFrom(message as ByteArray)
          val result = api.value.getUserName(param)
          wrapped.success(result)
        } catch (exception: Exception) {
          wrapped.error(exception)
        }
      }
    } catch (exception: Exception) {
      // Reached only if launching fails, because exceptions inside the coroutine never propagate
      // here.
      wrapped.error(exception)
    }
  }
}
