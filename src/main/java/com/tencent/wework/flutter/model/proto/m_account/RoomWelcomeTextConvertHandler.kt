/*
 * Converts room welcome text for a Flutter caller. Message bytes become
 * RoomWelcomeTextConvertParams, convertRoomWelcomeText on the lazily resolved API returns the
 * plain text, and ApiReply sends that text back or reports the thrown exception.
 */
package com.tencent.wework.flutter.model.proto.m_account

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class RoomWelcomeTextConvertHandler<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<ConversationBusinessSelectorApiServer.ConversationBusinessSelectorApi>
) : BasicMessageChannel.MessageHandler<T> {
    override fun onMessage(message: T, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply<T>(reply)
        try {
            // The coroutine is bound to no scope that this handler cancels, so it runs until the
            // API call finishes or throws.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val roomWelcomeTextConvertParams =
                        ConversationBusinessSelectorApi.RoomWelcomeTextConvertParams.parseFrom(message as ByteArray)
                    val pureText =
                        api.value.convertRoomWelcomeText(roomWelcomeTextConvertParams)
                    apiReply.success(pureText)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
