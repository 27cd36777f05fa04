package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Dialog
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomInputDialog
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import com.tencent.wework.statistics.SS
import kotlin.jvm.internal.Ref
import unnamed.Base64Utils
import unnamed.DialogListItem
import unnamed.MeetingCallback
import unnamed.MeetingManager
import unnamed.ShowMeetingDetailFromDocRequest
import unnamed.StringRes12
import unnamed.toBytes

class TencentMeetingHelper {
    /**
     * Reports cancel or confirm, then passes the possibly encoded password to onConfirm.
     */
    private class PasswordInputListener(
        private val encodePassword: Boolean,
        private val dialogRef: Ref.ObjectRef<Dialog>,
        private val onConfirm: Function2<String, Dialog?, Unit>
    ) : CustomInputDialog.OnInputFinishListener {
        override fun onInputFinish(isCancel: Boolean, password: String?): Boolean {
            if (isCancel) {
                SS.reportById(
                    79506198,
                    "nmeeting_add_password_cancel",
                    1
                )
                return true // 点击取消、关闭
            }

            // Null or empty input is ignored. Nothing is reported, the callback is not called, and
            // the result matches the confirm path.
            if (password.isNullOrEmpty()) return false

            SS.reportById(
                79506198,
                "nmeeting_add_password_click",
                1
            )

            var encodedPwd: String = password
            // With encoding on, the callback gets Base64 text rather than the raw password; for
            // ASCII input "abc" this is "YWJj". Anything that reads it must decode it first.
            if (encodePassword) encodedPwd = Base64Utils.encode(encodedPwd.toBytes())
            // The dialog reference may still hold null, so the callback must accept a null dialog.
            onConfirm(encodedPwd, dialogRef.element)
            return false
        }
    }

    private class MeetingEnterCopyListener(
        private val meetingCode: String,
        private val copyCode: String
    ) : CustomListDialog.ListItemClickListener {
        override fun onListItemClick(listItem: DialogListItem?) {
            if (listItem == null) return
            // Item ids other than these two are ignored.
            when (listItem.itemId) {
                StringRes12.enter_meeting -> {
                    if (TencentMeetingHelper.checkMeetingEnableAndNotice()) {
                        MeetingManager.getMeeting().enterMeeting(
                            WwUtil.getCurrentActivity() ?: WwUtil.appContext,
                            meetingCode, /*meetingCode*/
                            0L,
                            8L
                        )
                    }
                    // This is reported even when the enable check fails and no meeting is entered.
                    SS.reporter.reportWithValue("nmeeting_num_enterroom_click", 0L, meetingCode)
                }
                // This copies copyCode, which can differ from the meetingCode used to enter.
                StringRes12.copy_meeting_code -> {
                    WwUtil.copyToClipboard(
                        "tencent_meeting_code", /*label*/
                        copyCode /*text*/
                    )
                    SS.reporter.report("nmeeting_num_copy")
                }
            }
        }
    }

    private class MeetingRingEnterListener(
        private val meetingCode: String
    ) : CustomListDialog.ListItemClickListener {
        override fun onListItemClick(listItem: DialogListItem?) {
            if (listItem == null) return
            when (listItem.itemId) {
                StringRes12.enter_meeting -> {
                    if (TencentMeetingHelper.checkMeetingEnableAndNotice()) {
                        // The ring event is sent before entering, and only when the enable check
                        // passes.
                        WwUtil.getEventCenter().notifyEvent(
                            "EVENT_TOPIC_TENCENT_MEETING_RING", /*topic*/
                            1003,
                            0,
                            0,
                            null
                        )
                        MeetingManager.getMeeting().enterMeeting(
                            WwUtil.getCurrentActivity() ?: WwUtil.appContext,
                            meetingCode, /*meetingCode*/
                            0L
                        )
                    }
                }
                StringRes12.copy_meeting_code -> {
                    WwUtil.copyToClipboard(
                        "tencent_meeting_code", /*label*/
                        meetingCode /*text*/
                    )
                    SS.reporter.report("nmeeting_num_copy")
                }
            }
        }
    }

    private class MeetingDetailRecordCallback(
        private val request: ShowMeetingDetailFromDocRequest,
        private val callback: MeetingCallback
    ) : Function1<TencentMeetingProtocol.TmMeetingRecordItem, Unit> {
        /**
         * Opens meeting details from a record, keeping the document id and share key from the
         * request.
         */
        override fun invoke(meeting: TencentMeetingProtocol.TmMeetingRecordItem) {
            TencentMeetingPluginApi.startMeetingDetailActivity(MeetingInfoDetailActivity_Param().apply {
                meetingId = meeting.meetingId
                subMeetingId = meeting.currentSubMeetingId
                queryScene = 13
                docId = request.docId
                shareKey = request.shareKey
                tmMeetingRecordItem = meeting
            }, callback)
        }
    }
}
