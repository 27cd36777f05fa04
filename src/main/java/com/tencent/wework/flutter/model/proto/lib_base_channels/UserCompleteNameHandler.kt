/*
 * Bridges a Flutter channel request for a user's complete name: the bytes are parsed as a
 * FormatUserReq and handed to getUserCompleteName, and the answer or exception returns through
 * ApiReply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class UserCompleteNameHandler<T> constructor(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<UserFormatApiServer.UserFormatApi>
) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val apiReply = ApiReply(reply)

        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val req = UserFormatApi.FormatUserReq.parseFrom(message as ByteArray)
                    val res = api.value.getUserCompleteName(req);
                    apiReply.success(res);
                } catch (e: Exception) {
                    // Any Exception from the cast, the parse or the API call is turned into an
                    // error reply here instead of escaping the coroutine.
                    apiReply.error(e);
                }
            }
        } catch (e: Exception) {
            apiReply.error(e);
        }
    }
}
