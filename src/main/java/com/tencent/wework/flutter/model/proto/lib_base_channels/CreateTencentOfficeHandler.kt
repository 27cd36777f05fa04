/*
 * Handles a binary channel message by parsing it as CreateTencentOfficeParam, calling
 * createTencentOffice on the lazily created DiskApi on the main dispatcher, and sending back
 * either its result or the caught exception through the wrapped reply.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

/**
 * [EnterpriseDiskAndDocBridgeApiServer.DiskApi] CreateTencentOfficeHandler 接口【当前接口使用协程】
 */
class CreateTencentOfficeHandler(
  val binaryMessenger: BinaryMessenger,
  val api: Lazy<EnterpriseDiskAndDocBridgeApiServer.DiskApi>
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val wrapped = ApiReply(reply)
    try {
      // The coroutine is started and onMessage returns at once, so the reply is sent later from
      // inside it.
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val args =
            EnterpriseDiskAndDocBridgeApi.CreateTencentOfficeParam.parseFrom(message as ByteArray)
          wrapped.success(api.value.createTencentOffice(args))
        } catch (e: Exception) {
          wrapped.error(e)
        }
      }
    } catch (e: Exception) {
      wrapped.error(e)
    }
  }
}
