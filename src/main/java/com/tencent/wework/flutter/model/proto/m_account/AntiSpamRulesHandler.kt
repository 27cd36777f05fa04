/*
 * Parses a Flutter channel message into anti-spam rule parameters, asks the lazily resolved
 * selector API for the matching rules, and sends them back through an ApiReply wrapper. The work
 * runs in a coroutine on the main dispatcher.
 */
package com.tencent.wework.flutter.model.proto.m_account

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class AntiSpamRulesHandler<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<ConversationBusinessSelectorApiServer.ConversationBusinessSelectorApi>
) : BasicMessageChannel.MessageHandler<T> {
    override fun onMessage(message: T, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply<T>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A message that is not a ByteArray, or bytes that fail to parse, throws here
                    // and reaches the inner catch, which replies with an error.
                    val antiSpamParams =
                        ConversationBusinessSelectorApi.AntiSpamRulesParams.parseFrom(message as ByteArray)
                    val antiSpamRules = api.value.selectAntiSpamRules(antiSpamParams)
                    apiReply.success(antiSpamRules)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
