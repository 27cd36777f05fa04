/*
 * Answers a channel request to copy a document's link. The bytes are decoded as a QQDocItemParam
 * and passed to docCopyLink on the lazily obtained office API, on the main thread, and an empty
 * success or the caught exception is sent back through ApiReply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class DocCopyLinkHandler<T>(binaryMessenger: BinaryMessenger, api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any> {

    val binaryMessenger = binaryMessenger
    val api = api

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val wrappedReply = ApiReply<EnterpriseDiskAndDocBridgeApi.Empty>(reply)
        try {
            // onMessage returns right away, and the channel is answered later from this coroutine
            // once it runs on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A null or non-ByteArray message fails this cast, and malformed bytes fail
                    // parseFrom; both go to the error reply below.
                    val input = EnterpriseDiskAndDocBridgeApi.QQDocItemParam.parseFrom(message as ByteArray)
                    api.value.docCopyLink(input)
                    wrappedReply.success()
                } catch (e: Exception) {
                    wrappedReply.error(e)
                }
            }
        } catch (e: Exception) {
            wrappedReply.error(e)
        }
    }
}
