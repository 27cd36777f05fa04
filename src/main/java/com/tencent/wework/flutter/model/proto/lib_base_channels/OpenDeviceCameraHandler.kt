/*
 * Handles a Dart request to open the device camera. It decodes the message bytes as Empty, passes
 * them to openDeviceCamera on the lazily created TencentOfficeApi, and sends back the
 * OpenCameraResult. The work is posted to the main dispatcher, so the reply arrives after
 * onMessage has returned.
 */
package com.tencent.wework.flutter.model.proto.lib_base_channels

import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.Empty
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi.OpenCameraResult
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

internal class OpenDeviceCameraHandler(
  private val binaryMessenger: BinaryMessenger,
  private val api: Lazy<TencentOfficeApi>
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    val wrapped: ApiReply<OpenCameraResult> = ApiReply(reply)
    try {
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val param = Empty.parseFrom(message as ByteArray)
          // Reading api.value creates the API on the first message rather than when the handler is
          // built, and a failure there also becomes an error reply.
          val result = api.value.openDeviceCamera(param)
          wrapped.success(result)
        } catch (exception: Exception) {
          wrapped.error(exception)
        }
      }
    } catch (exception: Exception) {
      wrapped.error(exception)
    }
  }
}
