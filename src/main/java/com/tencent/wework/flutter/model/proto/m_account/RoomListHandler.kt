/*
 * Answers a Flutter channel request for a room list. The message bytes are parsed into
 * RoomListParams, selectRoomList on the lazily created API builds the list, and ApiReply delivers
 * the list or the exception.
 */
package com.tencent.wework.flutter.model.proto.m_account

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class RoomListHandler<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<ConversationBusinessSelectorApiServer.ConversationBusinessSelectorApi>
) : BasicMessageChannel.MessageHandler<T> {
    override fun onMessage(message: T, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply<T>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // Parsing and the API call share one try block, so a bad payload and an API
                    // failure both produce an error reply and no success.
                    val roomListParams =
                        ConversationBusinessSelectorApi.RoomListParams.parseFrom(message as ByteArray)
                    val roomList = api.value.selectRoomList(roomListParams)
                    apiReply.success(roomList)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
