/*
 * Handles the avatar-config channel call: the payload is decoded as an Empty message and passed to
 * getUserAvatarConfig, and the result or exception is delivered through ApiReply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class UserAvatarConfigHandler<T> constructor(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<UserFormatApiServer.UserFormatApi>
) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val apiReply = ApiReply(reply)

        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // Even with no request fields, the payload must be a ByteArray that decodes as
                    // Empty, or the inner catch sends an error.
                    val req = UserFormatApi.Empty.parseFrom(message as ByteArray)
                    val res = api.value.getUserAvatarConfig(req);
                    apiReply.success(res);
                } catch (e: Exception) {
                    apiReply.error(e);
                }
            }
        } catch (e: Exception) {
            // Only a failure to launch the coroutine reaches this catch.
            apiReply.error(e);
        }
    }
}
