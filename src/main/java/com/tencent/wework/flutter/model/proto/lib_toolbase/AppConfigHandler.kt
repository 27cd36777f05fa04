/*
 * Connects a Flutter message channel to getAppConfig: raw bytes are parsed into an AppConfigReq,
 * the lazily created API handles the request on the main thread, and its response or any exception
 * goes back through ApiReply.
 */
package com.tencent.wework.flutter.model.proto.lib_toolbase

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.ApiReply

internal class AppConfigHandler<T> (private val binaryMessenger: BinaryMessenger, private val api: kotlin.Lazy<FlutterInsightApiServer.FlutterInsightApi>) : BasicMessageChannel.MessageHandler<Any?> {

  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val apiReply = ApiReply<T?>(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val apireq = FlutterInsightApi.AppConfigReq.parseFrom(message as ByteArray)
          // api.value creates the API object only on first access, inside the coroutine, so a
          // failure during creation also reaches sendError.
          val rsp = api.value.getAppConfig(apireq)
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
