/*
 * Bridges a callback-style lookup of several users to a suspended coroutine by resuming the
 * continuation it was built with.
 */
package com.tencent.wework.contact.api

import com.tencent.wework.common.utils.safeResume
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.Continuation

internal class GetUserByIdCallback(
    private val continuation: Continuation<Array<User>?>
) : IGetUserByIdCallback {

    override fun onResult(resultCode: Int, users: Array<out User>?) {
        // Only code 0 counts as success; null entries are dropped, so [u1, null] resumes with
        // [u1], and any other code resumes with null.
        if (resultCode == 0) {
            continuation.safeResume(users?.filterNotNull()?.toTypedArray())
        } else {
            continuation.safeResume(null)
        }
    }
}
