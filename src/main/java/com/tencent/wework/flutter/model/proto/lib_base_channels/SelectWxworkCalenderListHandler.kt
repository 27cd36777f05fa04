/*
 * Parses a StringValue request from the Flutter channel and asks the lazily resolved API for the
 * calender list on the main thread. It returns the output, or the exception, through the wrapped
 * reply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class SelectWxworkCalenderListHandler(private val binaryMessenger: BinaryMessenger,
                          private val api: Lazy<Any?>) : BasicMessageChannel.MessageHandler<Any> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
    val wrapped = ApiReply(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val input = EnterpriseDiskAndDocBridgeApi.StringValue.parseFrom(message as ByteArray)
          // Reading api.value resolves the Lazy if needed; an object that does not implement
          // TencentOfficeApi fails the cast and yields an error reply.
          val output = (api.value as EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi).selectWxworkCalenderList(input)
          wrapped.success(output)
        } catch (exception: Exception) {
          wrapped.error(exception)
        }
      }
    } catch (exception: Exception) {
      wrapped.error(exception)
    }
  }
}
