/*
 * Handles a saas login result. A nonzero errType is only logged, together with errCode and msg. An
 * errType of 0 joins the meeting at the stored meetingUrl, and errCode is not checked in that
 * case.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.loginsaas.api.LoginSaasParm
import unnamed.SaasLoginCallback as LoginSaasCallback
import unnamed.TraceLog

/**
 * 处理 saas login 结果，成功后按 meetingUrl 加入会议。
 */
class SaasLoginCallback(
        private val meetingUrl: String
) : LoginSaasCallback {
    override fun onLoginResult(errType: Int, errCode: Int, msg: String, loginSaasParm: LoginSaasParm) {
        if (errType != 0) {
            TraceLog.log("TencentMeetingHelper", "checkSaasLoginWithSence error ", errType, errCode, msg)
        } else {
            TencentMeetingHelper.joinMeetingByUrl(meetingUrl)
        }
    }
}
