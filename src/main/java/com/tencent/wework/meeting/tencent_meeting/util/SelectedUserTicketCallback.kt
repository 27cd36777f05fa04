/*
 * Handles a successful selected-user ticket response for MemberSelectConfirmCallback: the ticket
 * and a list of protocol users are written into parent.rsp, and then one of two confirmation
 * dialogs is shown. The dialog's positive listener finishes the activity and resumes the parent's
 * continuation with that rsp, so the response must be complete before the dialog appears.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.model.User
import org.jdeferred.DoneCallback
import unnamed.BaseDialogUtil
import unnamed.StringRes12

class SelectedUserTicketCallback<D>(val parent: MemberSelectConfirmCallback, val activity: Activity?, private val selectedUser: User) : DoneCallback<TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp> {
    override fun onDone(d: TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp?) {
        var ticketRsp = d!!
        parent.rsp.ticket = ticketRsp.selectedTicket
        var pstnResultSence1 = false
        val parseStartFrom = ArrayList<com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.User>()
        ticketRsp.selectedItem.forEach { selectedItem: TencentMeetingProtocol.SelectedItem ->
            var user = com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.User()
            user.openid = selectedItem.openid
            // The openid comes from the ticket response, while name and avatar come from the users
            // cached by vid in parent.userMap during confirmation.
            parent.userMap.get(selectedItem.vid).let {
                user.name = it.displayName
                user.avatarUrl = it.saasHeadlUrl
            }

            parseStartFrom.add(user)
            // Set once any item lacks the dial flag, and kept for the rest of the items.
            pstnResultSence1 = pstnResultSence1 || (parent.selectUserReq.selectScene == 1 && !selectedItem.dialMbFlag)
        }
        parent.rsp.selectedUsers = parseStartFrom.toTypedArray()

        // Example: scene 1 with dial flags true, false, true sets the flag at the second item, so
        // the no-dial tip with PstnResultSence2Listener appears; any other scene always takes the
        // call-confirm branch.
        if (pstnResultSence1) {
            BaseDialogUtil.showDialog(
                activity,
                WwUtil.getString(StringRes12.pstn_no_dial_tip),
                null,
                WwUtil.getString(StringRes12.pstn_no_dial_confirm),
                WwUtil.getString(StringRes12.cancel),
                PstnResultSence2Listener(this)
            )
        } else {
            // The text names selectedUser, the smallest-vid user picked during confirmation, even
            // when several users were selected.
            val subTitle = WwUtil.getFormattedString(StringRes12.pstn_call_user_tip, selectedUser.realName)
            BaseDialogUtil.showIconDialogWithCancel(
                activity,
                null,
                null,
                subTitle,
                1,
                WwUtil.getString(StringRes12.pstn_call_user_confirm),
                WwUtil.getString(StringRes12.cancel),
                false,
                PstnResultSence0Listener(this)
            )
        }


    }

}
