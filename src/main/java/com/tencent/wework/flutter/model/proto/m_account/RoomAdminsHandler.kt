/*
 * Serves a Flutter channel request for room administrators. It decodes RoomAdminsParams from the
 * message bytes, calls selectRoomAdmins on the lazily obtained API, and replies with the result or
 * the thrown exception.
 */
package com.tencent.wework.flutter.model.proto.m_account

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class RoomAdminsHandler<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<ConversationBusinessSelectorApiServer.ConversationBusinessSelectorApi>
) : BasicMessageChannel.MessageHandler<T> {
    override fun onMessage(message: T, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply<T>(reply)
        try {
            // The coroutine captures apiReply, so the answer is sent after onMessage has already
            // returned.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val roomAdminsParams =
                        ConversationBusinessSelectorApi.RoomAdminsParams.parseFrom(message as ByteArray)
                    val roomAdmins = api.value.selectRoomAdmins(roomAdminsParams)
                    apiReply.success(roomAdmins)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
