/*
 * Decodes a StringValue from the channel message and forwards it to createWxworkNameCardSelf on a
 * main-thread coroutine. It replies with the returned value or with the caught exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class CreateWxworkNameCardSelfHandler<T>(
    private val binaryMessenger: BinaryMessenger,
    private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<T> {
    override fun onMessage(message: T?, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply<T>(reply)
        try {
            // The outer catch only covers failures while scheduling the coroutine; anything thrown
            // inside the coroutine is caught by the inner try instead.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val input = EnterpriseDiskAndDocBridgeApi.StringValue.parseFrom(message as ByteArray)
                    val output = api.value.createWxworkNameCardSelf(input)
                    apiReply.success(output)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
