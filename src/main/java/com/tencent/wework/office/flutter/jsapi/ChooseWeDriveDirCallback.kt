/*
 * Adapts an activity result to a coroutine continuation: RESULT_OK resumes it with the returned
 * intent, and any other result code resumes it with null.
 */
package com.tencent.wework.office.flutter.jsapi

import android.app.Activity
import android.content.Intent
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.safeResume
import kotlin.coroutines.Continuation

class ChooseWeDriveDirCallback(private val cont: Continuation<Intent?>) : ActivityNavigator.ActivityResultCallback {
    override fun onResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            cont.safeResume(data)
        } else {
            cont.safeResume(null)
        }
    }
}
