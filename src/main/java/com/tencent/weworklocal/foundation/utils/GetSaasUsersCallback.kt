/*
 * Resumes a suspended coroutine with the result of a Saas get-user-by-id request, logging request
 * and response sizes.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.callback.IGetUserByIdCallback
import com.tencent.wework.foundation.model.User as SaasUser
import unnamed.Logger7
import kotlin.coroutines.Continuation

class GetSaasUsersCallback(
    private val job: Continuation<Array<SaasUser>>,
    private val saasUserIds: LongArray
) : IGetUserByIdCallback {

    override fun onResult(errorCode: Int, users: Array<SaasUser>?) {
        Logger7.log(
            "VidConverter",
            "getSaasUsers errorCode: $errorCode, reqSize: ${saasUserIds.size}, respSize: ${WwUtil.sizeOf(
                users
            )}"
        )
        // A null result resumes with an empty array, and errorCode is only logged, never passed
        // on.
        job.safeResume(users ?: arrayOf())
    }
}
