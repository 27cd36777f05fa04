/*
 * Bridges a Flutter channel call to queryWxworkCalenderInfo by parsing the bytes into a calender
 * parameter message and running the API call on the main dispatcher. The call's result, or its
 * exception, goes back through the wrapped reply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class QueryWxworkCalenderInfoHandler(private val binaryMessenger: BinaryMessenger,
                          private val api: Lazy<Any?>) : BasicMessageChannel.MessageHandler<Any> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
    val wrapped = ApiReply(reply)
    try {
      // onMessage returns before this coroutine runs, so the reply is sent later from the main
      // thread.
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val input = EnterpriseDiskAndDocBridgeApi.WxworkCalenderCommonParam.parseFrom(message as ByteArray)
          val output = (api.value as EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi).queryWxworkCalenderInfo(input)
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
