/*
 * Forwards an OpenWebReq decoded from the channel bytes to the API's openWeb on the main
 * dispatcher. Because nothing is returned, Flutter gets an empty success when the call completes,
 * or an error if parsing or the call throws.
 */
package com.tencent.wework.flutter.model.proto.m_setting

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiReply

class OpenWebHandler<T>(
    private val binaryMessenger: BinaryMessenger,
    private val api: Lazy<VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi>
) :
    BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val r = ApiReply<VideoAccountCorpSettingApi.OpenWebRsp>(reply)
        try {
            // If the lazy API is not built yet, reading api.value inside this coroutine builds it
            // on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    //解析请求数据
                    val req = VideoAccountCorpSettingApi.OpenWebReq.parseFrom(message as ByteArray)
                    //执行我们自己的回调
                    api.value.openWeb(req)
                    //传递给Flutter的回调
                    r.success()
                } catch (e: Exception) {
                    r.error(e)
                }
            }
        } catch (e: Exception) {
            // Reached only if launching the coroutine itself throws; failures inside it are caught
            // above.
            r.error(e)
        }
    }
}
