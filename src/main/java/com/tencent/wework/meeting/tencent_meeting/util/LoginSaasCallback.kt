/*
 * Continues a meeting-record jump once the SaaS login reports back. On success it calls
 * MeetingDetailUtil.fetchConversationAndJump with the stored item, activity, detail and callback.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.loginsaas.api.LoginSaasParm
import com.tencent.wework.meeting.tencent_meeting.util.MeetingDetailUtil.ResultCallback
import unnamed.Logger7
import unnamed.MeetingRecordDetail
import unnamed.SaasLoginCallback

class LoginSaasCallback(
    val item: TencentMeetingProtocol.TmMeetingRecordItem,
    val activity: Activity?,
    val detail: MeetingRecordDetail,
    val callback: ResultCallback?
) : SaasLoginCallback {
    override fun onLoginResult(
        errorCode: Int,
        extra: Int,
        msg: String,
        loginSaasParm: LoginSaasParm
    ) {
        // Any non-zero errorCode is only logged and the ResultCallback is not called, so the
        // caller hears nothing. extra, msg and loginSaasParm are unused.
        if (errorCode != 0) {
            Logger7.error("MeetingDetailUtil", "云服务授权失败, errorcode=$errorCode")
            return
        }
        MeetingDetailUtil.fetchConversationAndJump(activity, detail, callback, item, true)
    }
}
