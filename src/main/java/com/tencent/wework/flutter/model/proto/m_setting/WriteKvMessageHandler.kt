/*
 * Decodes a Flutter channel message as a WriteKVReq, passes it to the settings API's writeKV and
 * replies with a success that carries no payload. Parsing and the write run in a main-dispatcher
 * coroutine, and any exception there, including a bad cast or parse, becomes an error reply.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class WriteKvMessageHandler(private val binaryMessenger: BinaryMessenger, private val api: Lazy<VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi>) :BasicMessageChannel.MessageHandler<Any> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val apiReply = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val req = VideoAccountCorpSettingApi.WriteKVReq.parseFrom(message as ByteArray)
                    api.value.writeKV(req)
                    // Success is sent only after writeKV returns without throwing.
                    apiReply.success()
                }catch (e:Exception){
                    apiReply.error(e)
                }
            }
        }catch (e:Exception){
            apiReply.error(e)
        }
    }

}
