/*
 * Resumes a suspended coroutine with the outcome of a launched activity, turning
 * ActivityNavigator's result callback into a BaseResult; it always resumes normally, never with an
 * exception.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.content.Intent
import com.tencent.wework.common.launch.ActivityNavigator
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 通用的Activity回调处理
 */
internal class ActivityResultHandler(
    private val continuation: Continuation<MeetingOpenApiService.BaseResult<Intent>>
) : ActivityNavigator.ActivityResultCallback {
    override fun onResult(resultCode: Int, data: Intent?) {
        // Only RESULT_OK counts as success; cancellation and every other code yield -1 with an
        // empty Intent, so callers never get null data.
        if (resultCode == Activity.RESULT_OK) {
            continuation.resume(
                MeetingOpenApiService.BaseResult(
                    0,
                    "",
                    data ?: Intent()
                )
            )
        } else {
            continuation.resume(
                MeetingOpenApiService.BaseResult(
                    -1,
                    "",
                    Intent()
                )
            )
        }
    }
}
