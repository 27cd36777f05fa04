/*
 * Resumes a suspended coroutine when a local get-user-by-id request finishes, logging the error
 * code and sizes.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.Logger7
import kotlin.coroutines.Continuation

class PrepareCacheCallback(
    private val job: Continuation<Int>,
    private val convertedIds: LongArray
) : IGetUserByIdCallback {

    override fun onResult(errorCode: Int, users: Array<User>?) {
        Logger7.log(
            "VidConverter",
            "prepareCacheBeforeConvertToLocalModelUsers localGetUserByIdWithScene",
            "errorCode: $errorCode",
            "reqSize: ${convertedIds.size}, respSize: ${WwUtil.sizeOf(users)}"
        )
        // Only the error code reaches the caller. The returned users are used just for the logged
        // count and then dropped.
        job.safeResume(errorCode)
    }
}
