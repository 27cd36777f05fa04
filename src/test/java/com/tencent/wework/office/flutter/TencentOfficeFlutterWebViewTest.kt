package com.tencent.wework.office.flutter

import com.tencent.wework.launch.ActivityInterceptor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A Dart call to clearHistory gets its reply, so the awaiting Dart future completes. */
@RunWith(RobolectricTestRunner::class)
class TencentOfficeFlutterWebViewTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restoreInstrumentation() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun clearHistoryIsAnswered() {
        val replies = mutableListOf<String>()
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { replies.add("success") }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { replies.add("error") }
            override fun notImplemented() { replies.add("notImplemented") }
        }

        TencentOfficeFlutterWebView().onMethodCall(MethodCall("clearHistory", null), result)

        assertEquals(listOf("success"), replies)
    }
}
