/*
 * Decodes RoomAutoReplyParams from a Flutter channel message and passes them to the selector API's
 * selectRoomAutoReply on the main dispatcher. It returns the chosen auto-reply through ApiReply,
 * and any parsing or API exception becomes an error reply.
 */
package com.tencent.wework.flutter.model.proto.m_account

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

/**
 * T is only the channel's message type; the body still casts each message to ByteArray before
 * parsing.
 */
class RoomAutoReplyHandler<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<ConversationBusinessSelectorApiServer.ConversationBusinessSelectorApi>
) : BasicMessageChannel.MessageHandler<T> {
    override fun onMessage(message: T, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply<T>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val roomAutoReplyParams =
                        ConversationBusinessSelectorApi.RoomAutoReplyParams.parseFrom(message as ByteArray)
                    val roomAutoReplySelection =
                        api.value.selectRoomAutoReply(roomAutoReplyParams)
                    apiReply.success(roomAutoReplySelection)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
