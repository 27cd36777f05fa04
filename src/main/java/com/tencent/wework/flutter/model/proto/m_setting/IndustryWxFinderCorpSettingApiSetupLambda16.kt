/*
 * Decodes the message as a ShareWxFinderFeedReq and hands it to shareWxFinderFeed on the main
 * dispatcher. That call returns no value, so a bare success reply follows it, and any decoding or
 * call exception is answered through fail.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.ShareWxFinderFeedReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class IndustryWxFinderCorpSettingApiSetupLambda16<T>(val binaryMessenger: BinaryMessenger,
    val api: Lazy<IndustryWxFinderCorpSettingApi>) : BasicMessageChannel.MessageHandler<T> {
  override fun onMessage(message: T?, reply: BasicMessageChannel.Reply<T>) {
      val apiReply = ApiReply(reply)
      try {
        // The body runs on the main dispatcher, and onMessage itself returns as soon as the
        // coroutine is scheduled.
        GlobalScope.launch (Dispatchers.Main) {
          try {
            val req = ShareWxFinderFeedReq.parseFrom(message as ByteArray)
            api.value.shareWxFinderFeed(req)
            apiReply.success()
          } catch (e: Exception) {
            apiReply.fail(e)
          }
        }
      } catch (e: Exception) {
        apiReply.fail(e)
      }
    }
  }
