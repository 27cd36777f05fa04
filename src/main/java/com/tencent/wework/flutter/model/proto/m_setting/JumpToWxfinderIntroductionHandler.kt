/*
 * Receives a JumpToWxfinderIntroduction call over a Flutter message channel. It decodes the bytes
 * into the protobuf request on the main thread and forwards the request to the lazily created api.
 * It then answers through ApiReply with success or with the caught error.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlin.Lazy
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class JumpToWxfinderIntroductionHandler<T : VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<T>) :
    BasicMessageChannel.MessageHandler<Any> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val replyWarp = ApiReply(reply)

        try {
            // The request is decoded inside the coroutine on the main dispatcher
            @OptIn(DelicateCoroutinesApi::class)
            GlobalScope.launch(Dispatchers.Main){
                try {
                    // A null or non-ByteArray message fails this cast and is answered by
                    // replyError below, the same way a parse failure is.
                    val jumpToWxfinderIntroductionReq = VideoAccountCorpSettingApi.JumpToWxfinderIntroductionReq.parseFrom(message as ByteArray)
                    api.value.jumpToWxfinderIntroduction(jumpToWxfinderIntroductionReq)
                    replyWarp.replySuccess()
                } catch (e:Exception){
                    replyWarp.replyError(e)
                }
            }
        } catch (e:Exception){
            // This catches only failures while launching the coroutine, because launch returns
            // before the block runs and errors inside the block go to the inner catch.
            replyWarp.replyError(e)
        }
    }
}
