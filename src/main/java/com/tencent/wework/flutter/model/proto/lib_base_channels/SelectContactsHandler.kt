/*
 * Receives binary messages from a Flutter channel, decodes each one as a StringValue request and
 * replies with the result of handleSelectContacts. The work runs in a coroutine on the main
 * dispatcher, so onMessage returns before the reply is sent.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.ApiReply

internal class SelectContactsHandler<T> (private val binaryMessenger: BinaryMessenger, private val api: kotlin.Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any?> {

  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val apiReply = ApiReply<T?>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          // A null or non-byte-array message fails this cast, and the failure is reported through
          // sendError.
          val apireq = EnterpriseDiskAndDocBridgeApi.StringValue.parseFrom(message as ByteArray)
          val rsp = api.value.handleSelectContacts(apireq)
          apiReply.send(rsp)
        } catch (e: Exception) {
          apiReply.sendError(e)
        }
      }
    } catch (e: Exception) {
      apiReply.sendError(e)
    }
  }

}
