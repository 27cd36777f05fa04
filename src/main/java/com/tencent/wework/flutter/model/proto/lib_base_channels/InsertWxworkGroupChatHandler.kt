/*
 * Decodes a channel message into a StringValue, runs insertWxworkGroupChat on it in a
 * main-dispatcher coroutine and replies with the result or the exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class InsertWxworkGroupChatHandler<T>(val binaryMessenger: BinaryMessenger, val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val apiReply = ApiReply(reply)
        try {
          GlobalScope.launch(Dispatchers.Main) {
           try {
            val value = EnterpriseDiskAndDocBridgeApi.StringValue.parseFrom(message as ByteArray)
            // Reading api.value creates the TencentOfficeApi on first use, so an exception thrown
            // while creating it also ends in apiReply.error.
            val result = api.value.insertWxworkGroupChat(value)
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
