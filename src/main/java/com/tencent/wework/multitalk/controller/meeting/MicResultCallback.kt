/*
 * Handles the reply to a mic control request. A result of 0 shows the limit dialog. On success
 * (errorCode 0, result 1) it shows an unmuted or muted toast, and the unmuted case also withdraws
 * the member's pending apply.
 */
package com.tencent.wework.multitalk.controller.meeting

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.ICommonStringIntCallback
import unnamed.ActivityStackManager2
import unnamed.BaseDialogUtil
import unnamed.Logger
import unnamed.StringRes2
import unnamed.ToastUtil

class MicResultCallback(private val owner: MicClickListener) : ICommonStringIntCallback {
    override fun onResult(errorCode: Int, errorMsg: String, result: Int) {
        Logger.error(MeetingMemberCtrlActivity.TAG, "bindMicInfo handleMeetingControl", owner.action, errorCode, errorMsg)

        // Neither the action nor errorCode is checked here, so any reply with result 0 shows the
        // dialog, on the top activity of the stack.
        if (result == 0) {
            BaseDialogUtil.showAlertDialog(
                    ActivityStackManager2.get().getTopActivity(),
                    null,
                    owner.activity.getLimitWording(),
                    WwUtil.getString(StringRes2.got_it),
                    null)
        }

        // Actions 3 and 1 get the mic_unmuted toast and 4 and 2 the mic_muted one, covering the
        // codes bindMicInfo picks for video and other meetings.
        if ((this@MicResultCallback.owner.action == 3 || this@MicResultCallback.owner.action == 1) && errorCode == 0 && result == 1) {

            this@MicResultCallback.owner.activity.meeting.cancelApply(
                    this@MicResultCallback.owner.activity.vid,
                    1
            )

            ToastUtil.showText(WwUtil.getString(StringRes2.mic_unmuted))
        } else if ((this@MicResultCallback.owner.action == 4 || this@MicResultCallback.owner.action == 2) && errorCode == 0 && result == 1) {
            ToastUtil.showText(WwUtil.getString(StringRes2.mic_muted))
        }
    }

}
