/*
 * Shared failure handler for a CgiError request. It logs the error, using -1 and an empty message
 * when the error is null, and shows a fixed localized toast that ignores the server message.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.FailCallback
import unnamed.Logger
import unnamed.StringRes
import unnamed.ToastUtil

object JumpSchemaFailCallback : FailCallback<CgiError> {

    override fun onFail(error: CgiError?) {
        Logger.error(
            "MeetingDetailUtil", "jumpWeMeetAppBySchemaFromMail",
            error?.errcode ?: -1, error?.errmsg ?: ""
        )
        ToastUtil.show(WwUtil.getString(StringRes.wc_tc_en_enter_conference_failed))
    }
}
