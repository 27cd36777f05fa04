/*
 * Handles the channel request to view calender details by turning the bytes into a
 * ViewDetailWxworkCalenderParam and running the API call on the main dispatcher. The output, or
 * the failure, is returned through the wrapped reply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class ViewDetailWxworkCalenderHandler(private val binaryMessenger: BinaryMessenger,
                          private val api: Lazy<Any?>) : BasicMessageChannel.MessageHandler<Any> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
    val wrapped = ApiReply(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val input = EnterpriseDiskAndDocBridgeApi.ViewDetailWxworkCalenderParam.parseFrom(message as ByteArray)
          val output = (api.value as EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi).viewDetailWxworkCalender(input)
          wrapped.success(output)
        } catch (exception: Exception) {
          wrapped.error(exception)
        }
      }
    } catch (exception: Exception) {
      // Only failures while launching the coroutine reach here; errors from parsing or from the
      // API call are answered by the inner catch.
      wrapped.error(exception)
    }
  }
}
