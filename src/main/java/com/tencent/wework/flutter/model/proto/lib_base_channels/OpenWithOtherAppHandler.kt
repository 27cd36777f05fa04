/*
 * Forwards one Flutter channel message to DiskApi.openWithOtherApp. The bytes become a
 * FileItemParam, and the call runs inside a coroutine on the main dispatcher before the caller is
 * answered. The API call returns nothing to send back, so success is signalled with an empty reply
 * and any exception with an error reply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class OpenWithOtherAppHandler(binaryMessenger: BinaryMessenger, api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>) : BasicMessageChannel.MessageHandler<Any> {
    public override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val replyWrapper: ApiReply<Any> = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val input: EnterpriseDiskAndDocBridgeApi.FileItemParam = PbConverterUtil.convertToSaasPb(EnterpriseDiskAndDocBridgeApi.FileItemParam::class.java, message as ByteArray)
                    api.value.openWithOtherApp(input)
                    // Sent only after openWithOtherApp returns without throwing, so the empty
                    // reply marks completion of the call.
                    replyWrapper.replyEmpty()
                } catch (e: Exception) {
                    replyWrapper.replyError(e)
                }
            }
        } catch (e: Exception) {
            // Catches failures in starting the coroutine; it does not see exceptions thrown inside
            // it.
            replyWrapper.replyError(e)
        }
    }

    private val binaryMessenger: BinaryMessenger

    private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>

    init {
        this.binaryMessenger = binaryMessenger
        this.api = api
    }
}
