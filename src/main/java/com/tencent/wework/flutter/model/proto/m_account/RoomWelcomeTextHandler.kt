/*
 * Fetches room welcome text for a Flutter request. It parses RoomWelcomeTextParams from the
 * message bytes, calls selectRoomWelcomeText on the selector API inside a main-thread coroutine,
 * and replies through ApiReply with the text or the error.
 */
package com.tencent.wework.flutter.model.proto.m_account

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class RoomWelcomeTextHandler<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<ConversationBusinessSelectorApiServer.ConversationBusinessSelectorApi>
) : BasicMessageChannel.MessageHandler<T> {
    override fun onMessage(message: T, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply<T>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val roomWelcomeTextParams =
                        ConversationBusinessSelectorApi.RoomWelcomeTextParams.parseFrom(message as ByteArray)
                    val roomWelcomeText = api.value.selectRoomWelcomeText(roomWelcomeTextParams)
                    // Success is sent only when parsing and the API call both return without
                    // throwing.
                    apiReply.success(roomWelcomeText)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
