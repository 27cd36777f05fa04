/*
 * Handles the jumpToVerifyPage channel call by parsing the bytes, calling the settings API on the
 * main dispatcher, and then replying with an empty success or with the caught error.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.jumpToVerifyPageReq
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class JumpToVerifyPageMessageHandler(
        private val binaryMessenger: BinaryMessenger,
        private val api: Lazy<VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi>
) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        // The reply is wrapped once here, so the coroutine and both catch blocks report through
        // the same object.
        val replyCtx = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val req = jumpToVerifyPageReq.parseFrom(message as ByteArray)
                    api.value.jumpToVerifyPage(req)
                    // success() takes no arguments here, so no result from jumpToVerifyPage
                    // reaches the Flutter side.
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
