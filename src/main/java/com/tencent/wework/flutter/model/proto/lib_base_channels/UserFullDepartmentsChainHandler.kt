/*
 * Handles the full-departments-chain channel call: the incoming bytes are parsed as a
 * FormatUserReq, getUserFullDepartmentsChain computes the response, and ApiReply carries the
 * result or the thrown exception back to Flutter.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class UserFullDepartmentsChainHandler<T> constructor(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<UserFormatApiServer.UserFormatApi>
) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val apiReply = ApiReply(reply)

        try {
            // The launch returns at once, and the parsing, the API call and the reply all happen
            // later on the main dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val req = UserFormatApi.FormatUserReq.parseFrom(message as ByteArray)
                    val res = api.value.getUserFullDepartmentsChain(req);
                    apiReply.success(res);
                } catch (e: Exception) {
                    apiReply.error(e);
                }
            }
        } catch (e: Exception) {
            // Reached only when the launch itself throws.
            apiReply.error(e);
        }
    }
}
