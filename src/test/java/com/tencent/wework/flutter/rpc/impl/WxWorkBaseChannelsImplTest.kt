package com.tencent.wework.flutter.rpc.impl

import com.tencent.wework.launch.ActivityInterceptor
import com.tencent.weworklocal.foundation.common.ServiceException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ConversationRequest
import unnamed.ConversationResponse

@RunWith(RobolectricTestRunner::class)
class WxWorkBaseChannelsImplTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun failedCreateWithoutMessageStillEndsTheCall() {
        var result: Result<ConversationResponse>? = null
        val continuation = Continuation<ConversationResponse>(EmptyCoroutineContext) { result = it }

        WxWorkBaseChannelsImpl.ConversationOperateCallback(continuation, true, WxWorkBaseChannelsImpl(), ConversationRequest())
            .onResult(5, null, null)

        assertEquals(5, (result!!.exceptionOrNull() as ServiceException).code)
    }
}
