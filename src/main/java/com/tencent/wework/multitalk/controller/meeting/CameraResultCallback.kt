/*
 * Handles the reply to a camera control request, using the action stored on the owning
 * CameraClickListener. For action 3, a result of 0 shows the limit dialog. On success (errCode 0,
 * result 1) it shows a toast, and for action 3 it also withdraws the member's pending apply.
 */
package com.tencent.wework.multitalk.controller.meeting

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.ICommonStringIntCallback
import unnamed.ActivityStackManager2
import unnamed.BaseDialogUtil
import unnamed.Logger
import unnamed.StringRes2
import unnamed.ToastUtil

class CameraResultCallback(private val owner: CameraClickListener) : ICommonStringIntCallback {
    override fun onResult(errCode: Int, errMsg: String, result: Int) {
        Logger.error(MeetingMemberCtrlActivity.TAG, "bindCameraInfo handleMeetingControl", owner.action, errCode, errMsg)
        // errCode isn't checked in this branch, so any action-3 reply with result 0 shows the
        // dialog, on the top activity of the stack rather than the owner activity.
        if (this.owner.action == 3 && result == 0) {
            BaseDialogUtil.showAlertDialog(
                    ActivityStackManager2.get().getTopActivity(),
                    null,
                    owner.activity.getLimitWording(),
                    WwUtil.getString(StringRes2.got_it),
                    null)
        }
        if (this.owner.action == 3 && errCode == 0 && result == 1) {
            owner.activity.meeting.cancelApply(
                    this@CameraResultCallback.owner.activity.vid,
                    2
            )
            // The toast wording depends on whether the target vid equals the local user's own vid
            // from getSelfVid.
            if (this@CameraResultCallback.owner.activity.vid != this@CameraResultCallback.owner.activity.meeting.getSelfVid()) {
                ToastUtil.showText(WwUtil.getString(StringRes2.camera_opened_for_member))
            } else {
                ToastUtil.showText(WwUtil.getString(StringRes2.camera_opened_for_self))
            }
        } else if (this.owner.action == 4 && errCode == 0 && result == 1) {
            ToastUtil.showText(WwUtil.getString(StringRes2.camera_closed))
        }
    }

}
