/*
 * Decodes an auto-login request from protobuf bytes on a Flutter message channel, passes it to the
 * lazily created settings API on the main dispatcher, and replies with the API's response or the
 * exception.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.AutoLoginILinkReq
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class AutoLoginILinkMessageHandler(
        private val binaryMessenger: BinaryMessenger,
        private val api: Lazy<VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi>
) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val replyCtx = ApiReply(reply)
        try {
            // onMessage returns right after launching, and the single reply is sent later from
            // inside this coroutine.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val req = AutoLoginILinkReq.parseFrom(message as ByteArray)
                    // The first access to api.value creates the API object, here on the main
                    // thread.
                    val rsq = api.value.autoLoginILink(req)
                    replyCtx.success(rsq)
                } catch (e: Exception) {
                    replyCtx.error(e)
                }
            }
        } catch (e: Exception) {
            replyCtx.error(e)
        }
    }
}
