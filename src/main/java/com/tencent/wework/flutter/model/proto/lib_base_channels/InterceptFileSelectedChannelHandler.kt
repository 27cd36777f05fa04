/*
 * Forwards a Flutter channel request asking whether a file selection should be intercepted: the
 * bytes are converted into an InterceptFileSelectParam, passed to the lazily created disk API, and
 * its result is sent back as the reply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.weworklocal.foundation.utils.PbConverterUtil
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
class InterceptFileSelectedChannelHandler<T>(
        private val binaryMessenger: BinaryMessenger?,
        private val api: Lazy<T>
) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val apiReply = ApiReply<EnterpriseDiskAndDocBridgeApi.BoolResult>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
              try {
                // A null or non-byte-array message fails the cast here, so the error reply is sent
                // and the API is never touched.
                val param =
                        PbConverterUtil.convertToSaasPb(
                                        EnterpriseDiskAndDocBridgeApi.InterceptFileSelectParam::class.java,
                                        message as ByteArray
                                )
                @Suppress("UNCHECKED_CAST") val result =
                        (api.value as
                                        EnterpriseDiskAndDocBridgeApiServer.DiskApi)
                                .interceptFileSelected(param)
                // The reply carries the API's result; success is reached only after the call
                // returns on the main thread.
                apiReply.success(result)
              } catch (e: Exception) {
                  apiReply.error(e)
              }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }

}
