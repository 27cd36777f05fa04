/*
 * Handles a Flutter channel request to contact an admin. The message bytes become
 * ContactAdminParams, the selector API's contactAdmin produces the reply value, and ApiReply
 * forwards that value or any exception to the Dart side.
 */
package com.tencent.wework.flutter.model.proto.m_account

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class ContactAdminHandler<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<ConversationBusinessSelectorApiServer.ConversationBusinessSelectorApi>
) : BasicMessageChannel.MessageHandler<T> {
    override fun onMessage(message: T, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply<T>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val contactAdminParams =
                        ConversationBusinessSelectorApi.ContactAdminParams.parseFrom(message as ByteArray)
                    // The Lazy API instance is resolved on first access if nothing has resolved it
                    // yet. Here that access happens inside the main-thread coroutine.
                    val contactAdminSelection = api.value.contactAdmin(contactAdminParams)
                    apiReply.success(contactAdminSelection)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
