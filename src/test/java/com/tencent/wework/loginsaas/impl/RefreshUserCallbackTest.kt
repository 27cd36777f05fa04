package com.tencent.wework.loginsaas.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test

/** The SaaS login's vid check waits on the refresh of the local user. */
class RefreshUserCallbackTest {
    /** A failed refresh resumes the check with no vid, so the login goes on instead of hanging. */
    @Test
    fun failedRefreshResumesTheCheck() {
        var result: Result<Long>? = null
        RefreshUserCallback(Continuation(EmptyCoroutineContext) { result = it }).onResult(1, null)
        assertEquals(Result.success(0L), result)
    }
}
