/*
 * Handles a failed request to cancel a meeting. It shows the server's error message as a toast
 * when there is one, then logs the error code and message.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.text.TextUtils
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.FailCallback
import unnamed.Logger3
import unnamed.ToastUtil2

object CancelTmMeetingCallback : FailCallback<CgiError> {
    private fun reportCancelFailure(error: CgiError) {
        // TextUtils.isEmpty is true for both null and "", so in either case no toast appears, but
        // onFail still logs the failure.
        if (TextUtils.isEmpty(error.errmsg)) {
            return
        } else {
            ToastUtil2.show(error.errmsg)
        }
    }

    override fun onFail(error: CgiError) {
        reportCancelFailure(error)
        Logger3.logFailure("MeetingInfoDetailViewModelV2", "CancleTmMeeting fail", error.errcode, error.errmsg)
    }
}
