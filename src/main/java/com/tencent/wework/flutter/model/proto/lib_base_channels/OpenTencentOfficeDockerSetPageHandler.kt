/*
 * Opens the docker set page when Flutter sends an Empty message by parsing the bytes on the main
 * dispatcher and calling openTencentOfficeDockerSetPage, then replying with success, or with the
 * exception as an error.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class OpenTencentOfficeDockerSetPageHandler<T>(val binaryMessenger: BinaryMessenger, val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val apiReply = ApiReply(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val input = EnterpriseDiskAndDocBridgeApi.Empty.parseFrom(message as ByteArray)
                    api.value.openTencentOfficeDockerSetPage(input)

                    // The api call gives back no value, so success is sent empty once the call
                    // returns without throwing.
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
