/*
 * Handles one Flutter channel message by decoding its bytes as a ForceLoginILinkReq and passing it
 * to the api's forceLoginILink on the main dispatcher. The returned ForceLoginILinkRsq goes back
 * through ApiReply.success, and any exception in decoding or the call is sent through
 * ApiReply.fail instead.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.ForceLoginILinkReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.ForceLoginILinkRsq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class IndustryWxFinderCorpSettingApiSetupLambda13<T>(val binaryMessenger: BinaryMessenger,
    val api: Lazy<IndustryWxFinderCorpSettingApi>) : BasicMessageChannel.MessageHandler<T> {
  override fun onMessage(message: T?, reply: BasicMessageChannel.Reply<T>) {
      val apiReply = ApiReply(reply)
      try {
        // launch returns at once, so onMessage ends before any reply is sent, and exceptions
        // raised inside the body never reach the outer catch.
        GlobalScope.launch (Dispatchers.Main) {
          try {
            val req = ForceLoginILinkReq.parseFrom(message as ByteArray)
            val rsq: ForceLoginILinkRsq = api.value.forceLoginILink(req)
            apiReply.success(rsq)
          } catch (e: Exception) {
            apiReply.fail(e)
          }
        }
      } catch (e: Exception) {
        apiReply.fail(e)
      }
    }
  }
