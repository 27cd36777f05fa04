/*
 * Shared failure handler for meeting deletion that shows the server error message as a toast when
 * there is one and logs the error code and message in every case.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.text.TextUtils
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.FailCallback
import unnamed.Logger
import unnamed.ToastUtil

object DeleteMeetingFailCallback : FailCallback<CgiError> {
  override fun onFail(error: CgiError) {
    DeleteMeetingFailCallback.onDeleteFail(error)
  }

  fun onDeleteFail(e: CgiError) {
    // A null or empty message skips the toast but is still logged below.
    if (!TextUtils.isEmpty(e.errmsg)) {
      ToastUtil.show(e.errmsg)
    }

    Logger.error("MeetingInfoDetailViewModelV2", "DeleteTmMeeting fail", e.errcode, e.errmsg)
  }
}
