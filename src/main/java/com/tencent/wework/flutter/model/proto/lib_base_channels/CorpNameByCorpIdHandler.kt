/*
 * Decodes a Flutter channel message as a CommonIntValue, asks the lazily created API for the corp
 * name, and sends the result or the caught exception back through ApiReply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class CorpNameByCorpIdHandler<T> constructor(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<UserFormatApiServer.UserFormatApi>
) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val apiReply = ApiReply(reply)

        try {
            // Runs on the main dispatcher in GlobalScope, so onMessage returns before the reply is
            // sent.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                // A null or non-ByteArray message fails this cast and becomes an error reply.
                val req = UserFormatApi.CommonIntValue.parseFrom(message as ByteArray)
                val res = api.value.getCorpNameByCorpId(req);
                apiReply.success(res);
                } catch (e: Exception) {
                    apiReply.error(e);
                }
            }
        } catch (e: Exception) {
            apiReply.error(e);
        }
    }
}
