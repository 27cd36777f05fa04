/*
 * jdeferred failure handler that shows a CgiError's errmsg as a toast only when errtype is 1.
 * Every other errtype is ignored silently.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.FailCallback
import unnamed.ToastUtil2

object ShowErrorCallback : FailCallback<CgiError> {
    fun showError(error: CgiError) {
        if (error.errtype == 1) {
            ToastUtil2.showMessage(error.errmsg)
        }
    }

    override fun onFail(data: CgiError?) {
        showError(data as CgiError)
    }
}
