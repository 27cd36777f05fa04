/*
 * Handles the chooseMemberToWxFinder channel call by parsing the request bytes, calling the
 * settings API on the main dispatcher and sending back its response as the reply, or the exception
 * if any step throws.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.ChooseMemberToWxFinderReq
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class ChooseMemberToWxFinderMessageHandler(
        private val binaryMessenger: BinaryMessenger,
        private val api: Lazy<VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi>
) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val replyCtx = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A null or non-ByteArray message fails this cast and, like a parse failure,
                    // ends in replyCtx.error.
                    val req = ChooseMemberToWxFinderReq.parseFrom(message as ByteArray)
                    val rsq = api.value.chooseMemberToWxFinder(req)
                    replyCtx.success(rsq)
                } catch (e: Exception) {
                    replyCtx.error(e)
                }
            }
        } catch (e: Exception) {
            // Catches failures raised while launching the coroutine itself, so the caller still
            // gets an error reply.
            replyCtx.error(e)
        }
    }
}
