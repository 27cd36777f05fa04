/*
 * Bridges one Flutter channel message to DiskApi.isFileItemExistLocalFile. The byte message
 * becomes a FileItemParam, the call produces a BoolResult, and that result is sent back through
 * ApiReply. The work runs in a coroutine on Dispatchers.Main, and a failure at any step is
 * reported as an error reply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class IsFileItemExistLocalFileHandler(binaryMessenger: BinaryMessenger, api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>) : BasicMessageChannel.MessageHandler<Any> {
    public override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val replyWrapper: ApiReply<Any> = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // Decoding happens inside the coroutine, so a malformed or missing payload is
                    // reported through replyError like any API failure.
                    val input: EnterpriseDiskAndDocBridgeApi.FileItemParam = PbConverterUtil.convertToSaasPb(EnterpriseDiskAndDocBridgeApi.FileItemParam::class.java, message as ByteArray)
                    val output: EnterpriseDiskAndDocBridgeApi.BoolResult = api.value.isFileItemExistLocalFile(input)
                    replyWrapper.replyResult(output)
                } catch (e: Exception) {
                    replyWrapper.replyError(e)
                }
            }
        } catch (e: Exception) {
            replyWrapper.replyError(e)
        }
    }

    private val binaryMessenger: BinaryMessenger

    /**
     * Dereferenced only inside the coroutine, so building the handler does not force the DiskApi
     * to be created, and an exception from that creation becomes an error reply.
     */
    private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>

    init {
        this.binaryMessenger = binaryMessenger
        this.api = api
    }
}
