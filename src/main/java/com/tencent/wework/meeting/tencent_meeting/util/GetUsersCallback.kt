/*
 * Receives the users resolved for a meeting record and opens a group chat with them through
 * MeetingDetailUtil.createGroupChat. Up to two users go straight to creation. More than two need a
 * confirmation dialog, whose wording depends on whether any user is an outside friend. The
 * caller's ResultCallback is only handed on to createGroupChat, so it is not called when the
 * lookup returns nothing or the user cancels.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.content.DialogInterface
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.meeting.tencent_meeting.util.MeetingDetailUtil.ResultCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseDialogUtil
import unnamed.Logger3
import unnamed.MeetingRecordDetail
import unnamed.StringRes12
import unnamed.ToastUtil2

class GetUsersCallback (
    val activity: Activity?,
    val detail: MeetingRecordDetail,
    val callback: ResultCallback?
) : IGetUserByIdCallback {
    override fun onResult(errorCode: Int, users: Array<out User>?) {
        // A null or empty array ends here with a failure toast. errorCode is not consulted.
        if (users.isNullOrEmpty()) {
            ToastUtil2.showToast(WwUtil.getString(StringRes12.failureToast), 0)
            Logger3.error("MeetingDetailUtil", "doJumpConversation", "users is null or empty!")
            return
        }
        val userList = users.toMutableList()
        // Example: a list of 2 creates the chat at once, while a list of 3 reaches one of the
        // dialogs below.
        if (userList.size <= 2) {
            MeetingDetailUtil.createGroupChat(activity ?: WwUtil.getTopActivity(), userList, detail, callback)
        } else {
            // Larger groups need the user's confirmation first
            if (MeetingDetailUtil.hasOutsideFriend(userList)) {
                // This dialog uses the top activity rather than the passed activity. The early
                // return keeps the member-count dialog from also showing.
                BaseDialogUtil.showMessageDialog(
                    WwUtil.getTopActivity(),
                    WwUtil.getString(StringRes12.outsideFriendTip),
                    null as String?,
                    WwUtil.getString(StringRes12.confirmButton),
                    WwUtil.getString(StringRes12.cancelButton),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            // Any other button only dismisses the dialog, so no chat is created.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                MeetingDetailUtil.createGroupChat(activity ?: WwUtil.getTopActivity(), userList, detail, callback)
                            }
                            dialog.dismiss()
                        }
                    });
                return
            }
            BaseDialogUtil.showMessageDialog(
                activity ?: WwUtil.getTopActivity(),
                WwUtil.getFormattedString(StringRes12.memberCountTip, userList.size),
                "",
                WwUtil.getString(StringRes12.confirmButton),
                WwUtil.getString(StringRes12.cancelButton),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            MeetingDetailUtil.createGroupChat(activity ?: WwUtil.getTopActivity(), userList, detail, callback)
                        }
                        dialog.dismiss()
                    }
                })
        }
    }
}
