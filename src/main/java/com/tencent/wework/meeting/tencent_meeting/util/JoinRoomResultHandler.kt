/*
 * Handles the reply to joining a chat room from a schedule and opens the resulting conversation's
 * message list. A successful reply carries roomid, and a failed one may still carry relationId.
 * Either id is fetched as a conversation, looked up as a conversation item and opened by its
 * localId. After that, ResultCallback gets 0 and an empty message. A zero id, a failed fetch or a
 * missing item shows the outer errorMsg as a toast instead. With no reply at all, errorMsg is
 * shown in a dialog, or a generic failure toast appears.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.CalendarService
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.meeting.tencent_meeting.util.MeetingDetailUtil.ResultCallback
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.model.Conversation
import unnamed.BaseDialogUtil
import unnamed.ConversationManager2
import unnamed.Logger7
import unnamed.MessageManager
import unnamed.StringRes12
import unnamed.ToastUtil2

class JoinRoomResultHandler(
    val activity: Activity?,
    val callback: ResultCallback?
) : CalendarService.JoinRoomFromScheduleCallback {
    override fun onResult(
        errorCode: Int,
        errorMsg: String?,
        rsp: CalendarCgi.JoinRoomFromScheduleRsp?
    ) {
        Logger7.info("MeetingDetailUtil", "JoinRoomFromSchedule errorCode = $errorCode, errorMsg=$errorMsg, rsp.roomid=${rsp?.roomid}, rsp.relationId=${rsp?.relationId}")
        // rsp must be non-null here. A zero code with a null rsp falls to the else branch and then
        // to the dialog-or-toast path.
        if (errorCode == 0 && rsp != null) {
            if (rsp.roomid == 0L) {
                MeetingDetailUtil.instance.showToast(errorMsg)
                return
            }
            val roomId = ConversationID(1, rsp.roomid)
            ConversationManager2.getService().fetchConversationByKey(roomId, object :
                ICreateConversationCallback {
                override fun onResult(
                    errorCode: Int,
                    conversation: Conversation?
                ) {
                    // The inner errorCode shadows the outer one, so only the fetch result decides
                    // this branch, while the toast still shows the outer errorMsg.
                    if (errorCode == 0 && conversation != null) {
                        // Falls back to the error toast when the item or the callback is missing
                        ConversationManager2.getService().getConversationItem(
                            ConversationID(
                                conversation
                            )
                        )?.let {
                            // The conversation is identified only by the item's localId. The
                            // values -1L, null and false are passed unchanged.
                            MessageManager.getService().startActivityById_MessageListActivity(
                                activity,
                                it.localId,
                                -1L,
                                null,
                                false
                            )
                            callback?.onResult(0, "")
                        } ?: MeetingDetailUtil.instance.showToast(errorMsg)
                        return
                    } else {
                        MeetingDetailUtil.instance.showToast(errorMsg)
                        return
                    }
                }
            })
        } else {
            // A failed join that still returns a relationId opens that conversation instead. The
            // callback then reports 0 even though the join itself returned an error.
            if (rsp != null) {
                if (rsp.relationId == 0L) {
                    MeetingDetailUtil.instance.showToast(errorMsg)
                    return
                }
                val ht = ConversationID(1, rsp.relationId)
                ConversationManager2.getService().fetchConversationByKey(ht, object :
                    ICreateConversationCallback {
                    override fun onResult(
                        errorCode: Int,
                        conversation: Conversation?
                    ) {
                        if (errorCode == 0 && conversation != null) {
                            ConversationManager2.getService().getConversationItem(
                                ConversationID(
                                    conversation
                                )
                            )?.let {
                                // This uses the same item lookup and toast fallback as the room
                                // branch, including the toast when callback is null.
                                MessageManager.getService().startActivityById_MessageListActivity(
                                    activity,
                                    it.localId,
                                    -1L,
                                    null,
                                    false
                                )
                                callback?.onResult(0, "")
                            }?: MeetingDetailUtil.instance.showToast(errorMsg)
                            return
                        } else {
                            MeetingDetailUtil.instance.showToast(errorMsg)
                        }
                    }
                })
            } else {
                // The check short-circuits, so the dialog is only tried when errorMsg has text. A
                // blank message, or a dialog call that returns null, ends in the generic failure
                // toast.
                if (errorMsg.isNullOrBlank() || BaseDialogUtil.showMessageDialog(
                        WwUtil.getTopActivity(),
                        errorMsg,
                        null as String?,
                        WwUtil.getString(StringRes12.okButton),
                        null as String?,
                        DismissDialogListener
                    ) == null) {
                    ToastUtil2.showToast(WwUtil.getString(StringRes12.failureToast), 0)
                }
            }
        }
    }
}
