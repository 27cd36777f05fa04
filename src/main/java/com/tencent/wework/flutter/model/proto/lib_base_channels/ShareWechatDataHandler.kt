/*
 * Decodes WeChat share data sent from Flutter as protobuf bytes, calls the disk API's share method
 * on the main thread, and returns its output to Flutter, or the exception if decoding or the call
 * fails.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class ShareWechatDataHandler<T>(
    private val binaryMessenger: BinaryMessenger,
    private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val wrappedReply = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val data = EnterpriseDiskAndDocBridgeApi.ShareWechatData.parseFrom(message as ByteArray)
                    val output = api.value.shareDataToWechat(data)
                    // Success is sent only after the share call returns; an exception from that
                    // call skips this line and is replied through error instead.
                    wrappedReply.success(output)
                } catch (exception: Exception) {
                    wrappedReply.error(exception)
                }
            }
        } catch (exception: Exception) {
            wrappedReply.error(exception)
        }

    }

}
