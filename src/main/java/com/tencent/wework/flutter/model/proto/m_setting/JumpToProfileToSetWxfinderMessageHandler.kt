/*
 * Handles the jumpToProfileToSetWxfinder channel call by decoding the request bytes and calling
 * the settings API on the main dispatcher. It then replies with no payload, because the API call's
 * return value is not used.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.JumpToProfileToSetWxfinderReq
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class JumpToProfileToSetWxfinderMessageHandler(
        private val binaryMessenger: BinaryMessenger,
        private val api: Lazy<VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi>
) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val replyCtx = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val req = JumpToProfileToSetWxfinderReq.parseFrom(message as ByteArray)
                    // An exception thrown here skips the empty success reply below and is reported
                    // as an error instead.
                    api.value.jumpToProfileToSetWxfinder(req)
                    replyCtx.success()
                } catch (e: Exception) {
                    replyCtx.error(e)
                }
            }
        } catch (e: Exception) {
            replyCtx.error(e)
        }
    }
}
