/*
 * Connects a Flutter basic message channel to the api's handleViewProfile. Each message is decoded
 * as a StringValue on the main thread, and the sender gets an empty reply or an error.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

/**
 * Decodes a [EnterpriseDiskAndDocBridgeApi.StringValue] from the channel message, calls
 * [EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi.handleViewProfile] and replies without a value.
 */
class HandleViewProfileHandler<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<Any> {

    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any>
    ) {
        // The wrapper is created before launching so that both catch blocks can reply through it.
        var it = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
              try {
                val input = EnterpriseDiskAndDocBridgeApi.StringValue.parseFrom(
                    (message as ByteArray)
                )
                api.value.handleViewProfile(input)
                // The api call returns nothing to send back, so this empty reply is sent only once
                // the call has returned without throwing.
                it.replyEmpty()
              } catch (e: Exception) {
                it.replyError(e)
              }
            }
        } catch (e: Exception) {
            it.replyError(e)
        }
    }


}
