package com.tencent.wework.loginsaas.impl

import com.tencent.wework.common.utils.safeResume
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.Continuation
import unnamed.Logger3

class RefreshUserCallback(val continuation: Continuation<Long>) : IGetUserByIdCallback {

    override fun onResult(errCode: Int, users: Array<out User>?) {
        // With errCode 0 and at least one user returned, the continuation resumes with the first
        // user's saasVid. Any other case resumes it with 0, which skips the vid check.
        users?.getOrNull(0)?.let {
            if (errCode == 0) it else null
        }?.let {
            Logger3.errorWithForward("LoginSaasVidManager", "loginSaas checkRelationship, refreshUser saas_vid:${it.saasVid}")
            continuation.safeResume(it.saasVid)
        } ?: continuation.safeResume(0L)
    }
}
