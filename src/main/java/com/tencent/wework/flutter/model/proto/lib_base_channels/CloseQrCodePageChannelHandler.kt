/*
 * Handles one Flutter message channel call: the raw bytes are decoded as an Empty protobuf, the
 * lazily created disk API closes the QR code page, and the wrapped reply reports success or the
 * exception.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.Lazy
import unnamed.ApiReply

/**
 * 统一的MessageChannel连接处理器
 */
class CloseQrCodePageChannelHandler<T>(
        private val binaryMessenger: BinaryMessenger?,
        private val api: Lazy<T>
) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val apiReply = ApiReply<EnterpriseDiskAndDocBridgeApi.Empty>(reply)
        try {
            // Launching on the main dispatcher lets onMessage return at once; the reply is sent
            // later from the coroutine, and the outer catch only covers failure to launch.
            GlobalScope.launch(Dispatchers.Main) {
              try {
                val empty = EnterpriseDiskAndDocBridgeApi.Empty.parseFrom(message as ByteArray)
                @Suppress("UNCHECKED_CAST") (api.value as
                                EnterpriseDiskAndDocBridgeApiServer.DiskApi)
                        .closeQrCodePage(empty)
                apiReply.success()
              } catch (e: Exception) {
                  apiReply.error(e)
              }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }

}
