/*
 * Fetches every user vid in a department and resumes a waiting continuation with the array. A null
 * department id resumes it at once with an empty array. Otherwise the fetch callback's array is
 * passed on as it is, and it may be null.
 */
package com.tencent.wework.contact.choose

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.callback.IGetPartyAllVidCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class UpdateFullUserIdsByDepartmentIdCoroutine(
    private val job: Continuation<LongArray?>,
    private val scope: CoroutineScope,
    private val deptId: Long?
) {
    fun run() {
        if (deptId == null) {
            safeResume(job, longArrayOf())
            return
        }
        UserInfo.fetchDepartmentUsers(deptId, object : IGetPartyAllVidCallback {
            override fun onResult(result: Int, vidArray: LongArray?) {
                // The result code is not checked here; only vidArray reaches the job.
                safeResume(job, vidArray)
            }
        })
    }
}
