/*
 * Handles a Flutter request to route to an H5 page. The message bytes are decoded as
 * RouteToH5Params, routeToH5 on the lazily resolved API produces the result, and ApiReply returns
 * that result, or the exception, to the caller.
 */
package com.tencent.wework.flutter.model.proto.m_account

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class RouteToH5Handler<T>(
    val binaryMessenger: BinaryMessenger,
    val api: Lazy<ConversationBusinessSelectorApiServer.ConversationBusinessSelectorApi>
) : BasicMessageChannel.MessageHandler<T> {
    override fun onMessage(message: T, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply<T>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val routeToH5Params =
                        ConversationBusinessSelectorApi.RouteToH5Params.parseFrom(message as ByteArray)
                    // Reading api.value resolves the Lazy if nothing has yet, and here that
                    // happens on the main thread.
                    val routeToH5Selection = api.value.routeToH5(routeToH5Params)
                    apiReply.success(routeToH5Selection)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
