/*
 * Decodes a channel message as a StringValue holding a document path and passes it to
 * notifyDocHasChanged on the TencentOfficeApi. No value comes back, so success is reported as an
 * empty reply. The work runs in a main-dispatcher coroutine that turns any exception into an error
 * reply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class TencentOfficeApiRegisterSetupHandler42<T>(
        val binaryMessenger: BinaryMessenger,
        val api: Lazy<Any>
) : BasicMessageChannel.MessageHandler<Any> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        var apiReply = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val docPath : EnterpriseDiskAndDocBridgeApi.StringValue = 
                        EnterpriseDiskAndDocBridgeApi.StringValue.parseFrom(message as ByteArray)
                    (api.value as EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi)
                            .notifyDocHasChanged(docPath)
                    // Reached only if notifyDocHasChanged returns without throwing.
                    apiReply.successEmpty()
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            // Exceptions inside the coroutine are caught by the inner handler, so this catch only
            // sees a failure to launch it.
            apiReply.error(e)
        }
    }
}
