/*
 * Decodes a file-or-doc filter result sent from Flutter as protobuf bytes and hands it to the disk
 * API on the main thread, replying with no value on success or with the exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class SetFilterResultHandler<T>(
    private val binaryMessenger: BinaryMessenger,
    private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val wrappedReply = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val data = EnterpriseDiskAndDocBridgeApi.FileOrDocFilterResult.parseFrom(message as ByteArray)
                    // If the Lazy API has not been created yet, it is built here on the main
                    // thread, so an exception while building it is also replied as an error.
                    api.value.setFilterResultToNative(data)
                    wrappedReply.success()
                } catch (exception: Exception) {
                    wrappedReply.error(exception)
                }
            }
        } catch (exception: Exception) {
            wrappedReply.error(exception)
        }

    }

}
