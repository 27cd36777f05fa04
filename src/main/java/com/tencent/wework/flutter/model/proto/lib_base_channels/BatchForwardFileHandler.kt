/*
 * Bridges one Flutter basic-message-channel request to DiskApi.batchForwardFile. PbConverterUtil
 * turns the incoming bytes into a FileItemListParam, the call is made, and the CommonSimpleResult
 * goes back through the ApiReply wrapper. Conversion, call and reply all run in one coroutine, and
 * any exception there becomes an error reply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class BatchForwardFileHandler(binaryMessenger: BinaryMessenger, api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>) : BasicMessageChannel.MessageHandler<Any> {
    public override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val replyWrapper: ApiReply<Any> = ApiReply(reply)
        try {
            // This runs on the main thread once onMessage has returned. The result or error reaches
            // the caller only through replyWrapper here.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A null or non-byte-array message makes this cast throw, and the catch below
                    // turns that into an error reply instead of letting the coroutine fail.
                    val input: EnterpriseDiskAndDocBridgeApi.FileItemListParam = PbConverterUtil.convertToSaasPb(EnterpriseDiskAndDocBridgeApi.FileItemListParam::class.java, message as ByteArray)
                    val output: EnterpriseDiskAndDocBridgeApi.CommonSimpleResult = api.value.batchForwardFile(input)
                    replyWrapper.replyResult(output)
                } catch (e: Exception) {
                    replyWrapper.replyError(e)
                }
            }
        } catch (e: Exception) {
            // Reached only if launching the coroutine itself throws; exceptions raised inside the
            // coroutine are handled by the inner catch.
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
