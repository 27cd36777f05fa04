/*
 * Replies to a display-name request from Flutter by parsing the message bytes into a
 * FormatUserReq, calling getUserDisplayName on the lazily built API, and returning its result or
 * any exception through ApiReply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class UserDisplayNameHandler<T> constructor(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<UserFormatApiServer.UserFormatApi>
) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        // The coroutine captures this wrapper and uses it after onMessage has returned.
        val apiReply = ApiReply(reply)

        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val req = UserFormatApi.FormatUserReq.parseFrom(message as ByteArray)
                    val res = api.value.getUserDisplayName(req);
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
