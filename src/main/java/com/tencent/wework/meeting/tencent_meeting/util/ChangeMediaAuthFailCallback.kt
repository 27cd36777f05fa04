/*
 * Handles a failed CgiError request by logging the error code and message, showing a toast and
 * reporting -1 to the optional result callback.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.widget.Toast
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.FailCallback
import unnamed.Logger
import unnamed.StringRes
import unnamed.ToastUtil

class ChangeMediaAuthFailCallback(
    private val callback: MeetingDetailUtil.ResultCallback?
) : FailCallback<CgiError> {

    override fun onFail(error: CgiError) {
        Logger.warn("MeetingDetailUtil", "changeMediaAuth error", error.errcode, error.errmsg ?: "")
        // A null or blank server message falls back to a localized failure string, so the toast is
        // never empty.
        if (error.errmsg.isNullOrBlank()) {
            ToastUtil.showText(WwUtil.getString(StringRes.wc_tc_enterprise_meeting_modify_chat_limit_failed), Toast.LENGTH_SHORT)
        } else {
            ToastUtil.showText(error.errmsg, Toast.LENGTH_SHORT)
        }
        // The caller always gets -1 here, with an empty string in place of a null message.
        callback?.onResult(-1, error.errmsg ?: "")
    }
}
