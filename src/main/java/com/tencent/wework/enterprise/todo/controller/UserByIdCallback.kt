/*
 * Bridges the callback-based user lookup to a suspending caller by resuming the held continuation
 * with the returned users.
 */
package com.tencent.wework.enterprise.todo.controller

import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import kotlin.Result
import kotlin.coroutines.Continuation
import unnamed.Logger3

internal class UserByIdCallback(
    private val continuation: Continuation<Array<User>?>
) : IGetUserByIdCallback {
    override fun onResult(errCode: Int, array: Array<User>?) {
        Logger3.log(
            "MeetingAppointConfigActivity",
            "getUserByIdWithScene",
            errCode
        )
        // errCode is only logged; every result, including a failure or a null array, resumes as
        // success.
        continuation.resumeWith(Result.success(array))
    }
}
