/*
 * Handles creating a VoIP meeting from a chat message. createIntent packs the message id,
 * conversation id, remark text and a source type. initData reads them into fields, and initView
 * fills the remark box with the passed text and shows the reminder and remark rows. On success it
 * reports a stat that depends on the source type, shows a success toast and then runs the base
 * success handling.
 */
package com.tencent.wework.multitalk.controller.meeting.create

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.model.User
import unnamed.EnterpriseProvider
import unnamed.MeetingLimits
import unnamed.StringRes2
import unnamed.ToastUtil2
import unnamed.ViewIds17

/**
 * 由聊天消息发起 VoIP 会议
 */
class MsgMeetingCreateActivity : VoipMeetingCreateActivity() {

    companion object {
        val EXTRA_KEY_MSG_ID = "extra_key_msg_id"
        val EXTRA_KEY_CONVERSATION_ID = "extra_key_conversation_id"
        val EXTRA_KEY_REMARK = "extra_key_remark"
        val EXTRA_KEY_FROM_TYPE = "extra_key_from_type"

        fun createIntent(fromContext: Context?, msgId: Long, conversationId: Long, remark: String, fromType: Int): Intent {
            val intent = Intent()
            intent?.setClass(fromContext ?: WwUtil.appContext, MsgMeetingCreateActivity::class.java)

            intent?.putExtra(MsgMeetingCreateActivity.EXTRA_KEY_MSG_ID, msgId)
            intent?.putExtra(MsgMeetingCreateActivity.EXTRA_KEY_CONVERSATION_ID, conversationId)
            intent?.putExtra(MsgMeetingCreateActivity.EXTRA_KEY_REMARK, remark)
            intent?.putExtra(MsgMeetingCreateActivity.EXTRA_KEY_FROM_TYPE, fromType)

            return intent
        }
    }

    /**
     * These defaults remain only when there is no intent; initData then returns before reading any
     * extra.
     */
    private var msgId = 0L
    private var convId = 0L
    private var remark: String? = null
    /**
     * Stays 0 without an intent, but becomes 1 when an intent exists without this extra, because
     * initData reads it with a default of 1.
     */
    private var fromType = 0

    override fun onCreateSuccess(meetingData: VoipConference.MeetingAppoint) {
        // Type 1 and type 2 each report their own stat key; any other value reports nothing, but
        // the toast and base handling still run.
        if (fromType == 1) {
            SS.report(79505634, "meeting_presstips_new_meeting", 1)
        } else if (fromType == 2) {
            SS.report(79505634, "meeting_dbclicktips_new_meeting", 1)
        }
        ToastUtil2.show(WwUtil.getString(StringRes2.appoint_meeting_success), 1)

        // The base success handling runs after the toast is shown.
        super.onCreateSuccess(meetingData)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        intent ?: return

        msgId = intent.getLongExtra(MsgMeetingCreateActivity.EXTRA_KEY_MSG_ID, 0L)
        convId = intent.getLongExtra(MsgMeetingCreateActivity.EXTRA_KEY_CONVERSATION_ID, 0L)
        remark = intent.getStringExtra(MsgMeetingCreateActivity.EXTRA_KEY_REMARK)
        // A missing extra gives 1, so such launches are counted under the first stat key on
        // success.
        fromType = intent.getIntExtra(MsgMeetingCreateActivity.EXTRA_KEY_FROM_TYPE, 1)
    }

    override fun initView() {
        super.initView()

        // The remark is placed in the box after super.initView has set up the screen; a null
        // remark leaves the box empty.
        findViewById<ConfigurableEditText>(ViewIds17.remark_edittext).setText(remark)
        findViewById<ConfigurableTextView>(ViewIds17.voip_meeting_more_option).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds17.remindTimeContainer).visibility = View.VISIBLE
        findViewById<LinearLayout>(ViewIds17.voip_meeting_remark_layout).visibility = View.VISIBLE


    }

    override fun buildContactParams(members: List<User>): CommonSelectFragment_CommonSelectParams {
        // Built the same way as in the group screen: the flag after the limit is true only when
        // members is non-empty, and showSelf false keeps the current user out of the picker.
        val param = EnterpriseProvider.get().getParam_ToDoSelectUserHelper(convId, members, true,
                MeetingLimits.getMaxMembers(), true, !members.isEmpty(), false)
        param.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal
        param.showRecentContact = true
        param.multiSelect = true
        param.enableConfirmButton = true
        param.showDepartment = false
        param.showSelf = false
        return param
    }

}
