/*
 * Handles a delete request for a document that arrives as protobuf bytes. It decodes them as a
 * QQDocItemParam and replies with the BoolResult that docDelete returns.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class DocDeleteHandler<T>(binaryMessenger: BinaryMessenger, api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any> {

    val binaryMessenger = binaryMessenger
    val api = api

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val wrappedReply = ApiReply<EnterpriseDiskAndDocBridgeApi.BoolResult>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val input = EnterpriseDiskAndDocBridgeApi.QQDocItemParam.parseFrom(message as ByteArray)
                    // The first read of api.value creates the API, so that creation also runs on
                    // the main thread, and an exception it throws becomes an error reply.
                    wrappedReply.success(api.value.docDelete(input))
                } catch (e: Exception) {
                    wrappedReply.error(e)
                }
            }
        } catch (e: Exception) {
            // This is reached only if launch itself throws; failures inside the coroutine are
            // caught by the inner handler.
            wrappedReply.error(e)
        }
    }
}
