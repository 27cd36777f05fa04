package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

/**
 * Decodes a [EnterpriseDiskAndDocBridgeApi.BoolValue] from the channel message and replies
 * with the result of [EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi.getAppCookies].
 */
class GetAppCookiesHandler<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<Any> {

    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any>
    ) {
        var it = ApiReply(reply)
        try {
            // The handler returns before replying. Parsing and the api call run later on the main
            // thread, so this outer catch sees only failures to start the coroutine.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val input = EnterpriseDiskAndDocBridgeApi.BoolValue.parseFrom(
                        (message as ByteArray)
                    )
                    // The first use of api.value creates the api, on the main thread.
                    it.reply(
                        api.value.getAppCookies(input)
                    )
                } catch (e: Exception) {
                    it.replyError(e)
                }
            }
        } catch (e: Exception) {
            it.replyError(e)
        }
    }


}
