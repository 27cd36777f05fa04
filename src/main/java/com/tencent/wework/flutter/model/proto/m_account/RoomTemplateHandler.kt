/*
 * Forwards a room template selection made on the Flutter side. The bytes are decoded as
 * RoomTemplateSelection, and onRoomTemplateSelected on the selector API returns an updated
 * selection that is sent back through ApiReply. Exceptions become error replies.
 */
package com.tencent.wework.flutter.model.proto.m_account

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class RoomTemplateHandler<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<ConversationBusinessSelectorApiServer.ConversationBusinessSelectorApi>
) : BasicMessageChannel.MessageHandler<T> {
    override fun onMessage(message: T, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply<T>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val roomTemplateSelection =
                        ConversationBusinessSelectorApi.RoomTemplateSelection.parseFrom(message as ByteArray)
                    // The value returned by the API, not the incoming selection, is what goes back
                    // to the caller.
                    val updateTemplateSelection =
                        api.value.onRoomTemplateSelected(roomTemplateSelection)
                    apiReply.success(updateTemplateSelection)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
