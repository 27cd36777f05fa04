/*
 * Decodes an incoming channel message as a GetWxFinderFeedListReq and passes it to
 * getWxFinderFeedList on the main dispatcher. The resulting GetWxFinderFeedListRsq is sent back as
 * the success reply, and any exception becomes a fail reply.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.GetWxFinderFeedListReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.GetWxFinderFeedListRsq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class IndustryWxFinderCorpSettingApiSetupLambda14<T>(val binaryMessenger: BinaryMessenger,
    val api: Lazy<IndustryWxFinderCorpSettingApi>) : BasicMessageChannel.MessageHandler<T> {
  override fun onMessage(message: T?, reply: BasicMessageChannel.Reply<T>) {
      val apiReply = ApiReply(reply)
      try {
        GlobalScope.launch (Dispatchers.Main) {
          try {
            // The cast throws if message is null or not a ByteArray; that exception, like a parse
            // failure, is caught below and returned through fail.
            val req = GetWxFinderFeedListReq.parseFrom(message as ByteArray)
            // api is Lazy, so the implementation is created on the first message that reaches here
            // and reused for later ones.
            val rsq: GetWxFinderFeedListRsq = api.value.getWxFinderFeedList(req)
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
