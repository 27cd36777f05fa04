/*
 * Decodes the message as a PlayWxFinderFeedReq and passes it to playWxFinderFeed on the main
 * dispatcher. That call returns nothing, so the success reply carries no payload, while any
 * exception becomes a fail reply.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.PlayWxFinderFeedReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class IndustryWxFinderCorpSettingApiSetupLambda15<T>(val binaryMessenger: BinaryMessenger,
    val api: Lazy<IndustryWxFinderCorpSettingApi>) : BasicMessageChannel.MessageHandler<T> {
  override fun onMessage(message: T?, reply: BasicMessageChannel.Reply<T>) {
      val apiReply = ApiReply(reply)
      try {
        GlobalScope.launch (Dispatchers.Main) {
          try {
            val req = PlayWxFinderFeedReq.parseFrom(message as ByteArray)
            api.value.playWxFinderFeed(req)
            // This is sent only after playWxFinderFeed returns without throwing.
            apiReply.success()
          } catch (e: Exception) {
            apiReply.fail(e)
          }
        }
      } catch (e: Exception) {
        // This catch covers only failures in starting the coroutine; errors inside it are handled
        // by the inner catch.
        apiReply.fail(e)
      }
    }
  }
