/*
 * Answers a Flutter channel message by decoding its bytes as a GetKvReq, passing it to the
 * settings API's getKV and returning that call's response through the reply wrapper. The work runs
 * in a coroutine on the main dispatcher, so onMessage returns before the reply is sent.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class GetKvMessageHandler(private val binaryMessenger: BinaryMessenger, private val api: Lazy<VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi>) :BasicMessageChannel.MessageHandler<Any> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val apiReply = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A null or non-byte-array message fails this cast and is sent back as an
                    // error reply.
                    val req = VideoAccountCorpSettingApi.GetKvReq.parseFrom(message as ByteArray)
                    val rsq = api.value.getKV(req)
                    apiReply.success(rsq)
                }catch (e:Exception){
                    apiReply.error(e)
                }
            }
        }catch (e:Exception){
            apiReply.error(e)
        }
    }

}
