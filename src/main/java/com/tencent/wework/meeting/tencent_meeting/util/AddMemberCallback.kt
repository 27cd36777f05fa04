/*
 * Handles the result of a request that adds members to a meeting and decides how the outcome
 * reaches the caller's ResultCallback. On success it may first show a tip dialog and report only
 * after the user clicks. On failure it reports straight away.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.tencent_meeting.util.MeetingDetailUtil.MeetingOperationCallback
import com.tencent.wework.meeting.tencent_meeting.util.MeetingDetailUtil.ResultCallback
import unnamed.BaseDialogUtil
import unnamed.Logger3
import unnamed.StringRes12

class AddMemberCallback(
    val callback: ResultCallback?,
    val activity: Activity?
) : MeetingOperationCallback {
    override fun onModifyResult(
        errorCode: Int,
        errorMsg: String?,
        rsp: TencentMeetingProtocol.ModifyTxhyMeetingRsp?
    ) {
        Logger3.debug("MeetingDetailUtil", "doAddMember", errorCode, errorMsg, rsp?.exceedUsersLimitTips?.toUtf8String(), rsp?.apiMeetingUsersTips?.toUtf8String())
        if (errorCode == 0) {
            // The member limit tip wins over the API member tip
            val tips = rsp?.exceedUsersLimitTips?.toUtf8String().takeUnless { it.isNullOrBlank() } ?: rsp?.apiMeetingUsersTips?.toUtf8String()
            // Example: a blank exceedUsersLimitTips and an apiMeetingUsersTips of "X" give tips
            // "X" and a dialog. When both are blank, no dialog is shown and the server errorMsg is
            // passed through.
            if (tips.isNullOrBlank()) {
                callback?.onResult(errorCode, errorMsg)
            } else {
                BaseDialogUtil.showNonCancelableDialog(activity ?: WwUtil.getTopActivity(), tips, null as String?, getStringRes(StringRes12.tipsButton), "", object : android.content.DialogInterface.OnClickListener {
                    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
                        // The callback is deferred until the dialog's click listener runs, and the
                        // tip text then replaces errorMsg as the message while errorCode stays 0.
                        callback?.onResult(errorCode, tips)
                    }
                })
            }
        } else {
            callback?.onResult(errorCode, errorMsg)
        }
    }
}
