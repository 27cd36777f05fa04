/*
 * Handles confirmation in the meeting member picker: the chosen users are copied into the shared
 * userMap and selectedItems, and a ticket request is sent whose success goes to
 * SelectedUserTicketCallback. Every path returns true, and the continuation is never resumed here;
 * the PSTN dialog listeners do that later.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.util.LongSparseArray
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.Continuation
import unnamed.BaseDialogUtil
import unnamed.DialogDismissListener
import unnamed.MeetingMemberSelector
import unnamed.MeetingOpenApiFailHandler
import unnamed.SelectedUserInfo
import unnamed.StringRes12

class MemberSelectConfirmCallback(
    val userMap: LongSparseArray<User>,
    private val selectedItems: ArrayList<com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.SelectedItem>,
    val rsp: TencentMeetingProtocol.SelectedUserRsp,
    val continuation: Continuation<Any?>,
    selectedList: ArrayList<*>?,
    val selectUserReq: TencentMeetingProtocol.SelectUserReq
) : MeetingMemberSelector.MemberSelectCallback {

    override fun onSelectionConfirmed(activity: Activity?, userSelected: ArrayList<SelectedUserInfo>): Boolean {
        if (userSelected.isEmpty()) {
            return true
        }
        // Both collections are cleared first because SelectedUserTicketCallback reads userMap
        // through parent, so entries from an earlier confirmation would otherwise stay in the
        // lookup.
        userMap.clear()
        selectedItems.clear()

        userSelected.forEach {
            // A repeated vid overwrites its userMap entry, while selectedItems still gets one item
            // for each selection.
            userMap.append(it.vid, it.user)
            val selectedItem = com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.SelectedItem().also { item ->
                item.vid = it.vid
                item.selectRoomid = it.convId
            }
            selectedItems.add(selectedItem)
        }

        (userMap.valueAt(0))?.let { user ->
            if (DepartmentService.getDepartmentService().IsUserHiddenInArch(user)) {
                // valueAt(0) is the entry with the smallest vid, since LongSparseArray keeps keys
                // in ascending order; if that user is hidden, only the tip is shown and no request
                // is sent.
                BaseDialogUtil.showDialog(
                    activity,
                    WwUtil.getString(StringRes12.user_hidden_in_arch_tip),
                    null,
                    WwUtil.getString(StringRes12.confirm),
                    "", DialogDismissListener
                )
                return true
            }
            MeetingPluginService.getService()?.run {
                com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyGetSelectedUserTicketReq().also { req ->
                    req.selectedItem = selectedItems.toTypedArray()
                    // Scene and meeting id come from the original request; scene 1 later decides
                    // which PSTN dialog appears.
                    req.scene = selectUserReq.selectScene
                    req.tmmeetingid = selectUserReq.meetingId
                }.let {
                    this.SelectedUsersInPstnSence(it)
                        ?.done(SelectedUserTicketCallback<Any>(this@MemberSelectConfirmCallback, activity, user))
                        ?.fail(MeetingOpenApiFailHandler)
                }
            }
        }


        return true
    }


}
