/*
 * Forwards a request to preview network images. The bytes are decoded as a
 * PreviewNetworkImagesParam and previewNetworkImages is called on the main thread, then the
 * channel gets an empty success or the caught exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class PreviewNetworkImagesHandler<T>(binaryMessenger: BinaryMessenger, api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any> {

    val binaryMessenger = binaryMessenger
    val api = api

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val wrappedReply = ApiReply<EnterpriseDiskAndDocBridgeApi.Empty>(reply)
        try {
            // Both parsing and the API call run on the main thread, so the reply waits until
            // previewNetworkImages returns.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val input = EnterpriseDiskAndDocBridgeApi.PreviewNetworkImagesParam.parseFrom(message as ByteArray)
                    api.value.previewNetworkImages(input)
                    // No result is sent back to the channel, only confirmation that the call
                    // finished without an exception.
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
