/*
 * Passes one Flutter channel message to DiskApi.toFilePrintPage after PbConverterUtil turns the
 * bytes into a FileItemParam. Like the other handlers whose call returns nothing, it answers with
 * an empty reply on success. It sends an error reply when decoding, the Lazy lookup or the call
 * throws, all inside a coroutine on Dispatchers.Main.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class ToFilePrintPageHandler(binaryMessenger: BinaryMessenger, api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>) : BasicMessageChannel.MessageHandler<Any> {
    public override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val replyWrapper: ApiReply<Any> = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // The cast requires the Flutter side to send the encoded parameter as raw
                    // bytes; anything else throws here and is answered with an error.
                    val input: EnterpriseDiskAndDocBridgeApi.FileItemParam = PbConverterUtil.convertToSaasPb(EnterpriseDiskAndDocBridgeApi.FileItemParam::class.java, message as ByteArray)
                    api.value.toFilePrintPage(input)
                    replyWrapper.replyEmpty()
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
     * Read through api.value only when a message is handled, never in the constructor.
     */
    private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>

    init {
        this.binaryMessenger = binaryMessenger
        this.api = api
    }
}
