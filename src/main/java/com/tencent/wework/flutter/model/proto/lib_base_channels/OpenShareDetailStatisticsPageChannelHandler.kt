/*
 * Opens the share detail statistics page for a Flutter channel request: the bytes are parsed as
 * ShareDetailStatisticsData, handed to the lazily created disk API on the main dispatcher, and an
 * empty success or the caught exception is replied.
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
class OpenShareDetailStatisticsPageChannelHandler<T>(
        private val binaryMessenger: BinaryMessenger?,
        private val api: Lazy<T>
) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val apiReply = ApiReply<EnterpriseDiskAndDocBridgeApi.Empty>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                val data =
                        EnterpriseDiskAndDocBridgeApi.ShareDetailStatisticsData.parseFrom(
                                message as ByteArray
                        )
                // Reading api.value creates the API on first use, here on the main thread; a value
                // that is not a DiskApi throws and is reported through the error reply.
                @Suppress("UNCHECKED_CAST") (api.value as
                                EnterpriseDiskAndDocBridgeApiServer.DiskApi)
                        .openShareDetailStatisticsPage(data)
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
