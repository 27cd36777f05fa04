package com.tencent.wework.flutter.model.proto.lib_base_channels

import android.os.Looper
import com.tencent.wework.launch.ActivityInterceptor
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnterpriseDiskAndDocBridgeApiServerTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    /** Keeps the handler that Register.setup binds to each channel. */
    private class ChannelMessenger : BinaryMessenger {
        val handlers = HashMap<String, BinaryMessenger.BinaryMessageHandler?>()
        override fun send(channel: String, message: ByteBuffer?) {}
        override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {}
        override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
            handlers[channel] = handler
        }
    }

    @Test
    fun unreadableDocDeleteRequestIsStillAnswered() {
        val messenger = ChannelMessenger()
        EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi.Register.setup(
            messenger, lazy<EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi> { error("no api for an unreadable request") })
        // The engine hands a message over from its start: one byte that no request decodes from.
        val request = StandardMessageCodec.INSTANCE.encodeMessage(byteArrayOf(-1)).apply { rewind() }
        var answers = 0
        messenger.handlers["${EnterpriseDiskAndDocBridgeApiServer.CHANNEL_PREFIX}TencentOfficeApi.docDelete"]!!
            .onMessage(request) { answers++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, answers)
    }
}
