/*
 * Serves the calendar-creation channel request by decoding the incoming bytes as a
 * CreateWxworkCalenderParam and calling createWxworkCalender. It replies with the output or the
 * exception. onMessage only schedules the work, so the reply is sent after it returns.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class CreateWxworkCalenderHandler<T>(
    private val binaryMessenger: BinaryMessenger,
    private val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<T> {

    override fun onMessage(message: T?, reply: BasicMessageChannel.Reply<T>) {
        val apiReply = ApiReply<T>(reply)
        try {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val input = EnterpriseDiskAndDocBridgeApi.CreateWxworkCalenderParam.parseFrom(message as ByteArray)
                    // api is Lazy, so the first message resolves the TencentOfficeApi instance on
                    // the main thread, and an exception thrown while resolving it is also reported
                    // as an error reply.
                    val output = api.value.createWxworkCalender(input)
                    apiReply.success(output)
                } catch (e: Exception) {
                    apiReply.error(e)
                }
            }
        } catch (e: Exception) {
            apiReply.error(e)
        }
    }
}
