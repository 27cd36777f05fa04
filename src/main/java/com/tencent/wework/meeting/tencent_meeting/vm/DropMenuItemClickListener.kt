/*
 * Handles drop-menu clicks on a meeting record by dispatching on the item id, not its position, to
 * the view model or to enterprise and meeting entry points. The anchor view's context opens each
 * page or dialog, and ids without a branch do nothing.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.api.WebinarsGuest_Param
import com.tencent.wework.meeting.tencent_meeting.util.MeetingDetailUtil
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import unnamed.EnterpriseProvider
import unnamed.MeetingManager
import unnamed.translate

class DropMenuItemClickListener(
        private val viewModel: MeetingInfoDetailViewModelV2,
        private val list: List<*>,
        val item: TencentMeetingProtocol.TmMeetingRecordItem?,
        val anchorView: View) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when(id.toInt()){
            1->{
                // A fromWhere of 0 uses the view model's read anchor as the notice id, and any
                // other value uses the record's conversation id.
                val msgNoticeID = if (viewModel.fromWhere == 0) {
                    viewModel.readedAnchor
                } else item!!.meetingConvid

                // Marks the conversation read before opening its message box, falling back to 0
                // when the record is null.
                MeetingPluginService.getService()?.MarkMeetingConversationRead(null, item?.meetingConvid ?: 0L)
                EnterpriseProvider.getEnterprise().startCalendarMeetingMsgBoxListView(anchorView.context as Activity, item!!.meetingConvid, item?.subject?.let { it.translate() }, msgNoticeID)
            }
            2->{
                // The delete dialog appears only for records the current user created, and its
                // listener receives this menu listener.
                if(MeetingDetailUtil.isCreatedByCurrentUser(item)){
                    viewModel.showRecordDialog(anchorView.context,item,
                            RecordDeleteDialogClickListener(this))
                }
            }
            3->{
                viewModel.shareRecordItem(anchorView.context,item)
            }
            4->{
                viewModel.openRecordItem(anchorView.context,item)
            }
            6->{
                viewModel.showRecordMenu(anchorView.context,item)
            }
            7->{
                // The webinar guest page takes its meeting id and record from the view model's
                // meeting param, not from the clicked item.
                MeetingManager.getMeeting().startWebinarsGuestPage(anchorView.context,WebinarsGuest_Param().apply {
                    meetingId = viewModel.meetingParam.meetingId
                    tmMeetingRecordItem = viewModel.meetingParam.tmMeetingRecordItem
                })
            }
            8->{
                viewModel.downloadRecordItem(item)
            }
        }
    }

}
