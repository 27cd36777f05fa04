/*
 * Handles creating a VoIP meeting from a group conversation. createIntent stores only the
 * conversation id, which initData reads into convId. initView changes which option rows are shown,
 * then takes the conversation's members minus the current user, caps them at the meeting member
 * limit, and looks them up asynchronously. The callback makes those users the preselected
 * attendees. sendAppoint marks the appointment as an online meeting in that conversation's room
 * before the base class sends it.
 */
package com.tencent.wework.multitalk.controller.meeting.create

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import kotlin.math.min
import unnamed.ColorRes19
import unnamed.ConversationManager2
import unnamed.ContactNavigator
import unnamed.EnterpriseProvider
import unnamed.MeetingLimits
import unnamed.StringRes2
import unnamed.ViewIds17

/**
 * 创建群聊会话中的 VoIP 会议
 */
class GroupMeetingCreateActivity : VoipMeetingCreateActivity() {

    companion object {
        val EXTRA_KEY_CONVERSATION_ID = "extra_key_conversation_id"

        fun createIntent(fromContext: Context?, conversationId: Long): Intent {
            val intent = Intent()
            intent?.setClass(fromContext ?: WwUtil.appContext, GroupMeetingCreateActivity::class.java)

            intent?.putExtra(GroupMeetingCreateActivity.EXTRA_KEY_CONVERSATION_ID, conversationId)

            return intent
        }
    }

    /**
     * Stays 0 when there is no intent or the extra is missing; a conversation lookup with 0 then
     * decides whether members are preloaded.
     */
    private var convId = 0L

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // With no intent the method returns early and convId keeps its 0 default.
        intent ?: return
        convId = intent.getLongExtra(GroupMeetingCreateActivity.EXTRA_KEY_CONVERSATION_ID, 0L)
    }

    override fun initView() {
        super.initView()

        findViewById<ConfigurableTextView>(ViewIds17.voip_meeting_more_option).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds17.remindTimeContainer).visibility = View.VISIBLE
        findViewById<LinearLayout>(ViewIds17.voip_meeting_remark_layout).visibility = View.VISIBLE

        setStatusBarColor2()
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes19.background_3), true)

        var btn = findViewById<Button>(ViewIds17.voip_post_btn)
        btn.text = WwUtil.getString(StringRes2.meeting_create);

        val conversationItem = ConversationManager2.get().getConversationItem(convId)

        // If the conversation isn't found, nothing is preselected and the user list stays as the
        // base class set it.
        conversationItem?.let {
            // An empty member list is turned into null so the whole preselection step is skipped.
            val members = if (WwUtil.isNullOrEmpty(it.getMemberIds())) null else it.getMemberIds()

            if (members != null) {

                // 排除当前用户
                val fManagerList = ArrayList<Long>()
                members.forEach {
                    // The current vid is fetched again for every member; any member equal to it is
                    // left out of the list.
                    val user_vid = IAccount.get().getCurrentVid()
                    if (it != null && it.equals(user_vid)) {

                    } else {
                        fManagerList.add(it)
                    }
                }

                // Caps the count at the limit: with a limit of 10 and 15 other members, 10 vids
                // are kept; with 4 members, all 4 are kept.
                val optimizedLength = min(MeetingLimits.getMaxMembers(), fManagerList.size)

                val vids = LongArray(optimizedLength)
                var i = 0

                // Copies members in list order and stops at the cap, so members past the limit are
                // dropped from the end.
                for (value in fManagerList) {
                    if (i >= optimizedLength) {
                        break
                    }

                    vids[i] = value
                    i++
                }

                // The user lookup is asynchronous; preselection appears only once onResult is
                // called.
                ContactNavigator.get().getUserByIdWithScene(vids, UserSceneType(4, 0L), object : IGetUserByIdCallback {

                    override fun onResult(errorCode: Int, users: Array<out User>?) {
                        // The result replaces userSelected whatever errorCode is, and it is pushed
                        // to the helper before refreshMemberDesc so the description counts the new
                        // list.
                        userSelected = users!!.toMutableList() as ArrayList<User>
                        mSelectUserHelper.setSelectedUsers(userSelected)
                        refreshMemberDesc()
                    }

                })

            }
        }
    }

    override fun isOverScrollEnabled(): Boolean {
        return false
    }

    /**
     * roomid is the conversation's remoteId, or -1 when the conversation can't be found;
     * isOnlineMeeting is set before the base class sends the appointment.
     */
    override fun sendAppoint(meetingAppoint: VoipConference.MeetingAppoint) {
        val conversationItem = ConversationManager2.get().getConversationItem(convId)
        meetingAppoint.isOnlineMeeting = true
        meetingAppoint.roomid = conversationItem?.remoteId ?: -1L
        super.sendAppoint(meetingAppoint)
    }

    override fun buildContactParams(members: List<User>): CommonSelectFragment_CommonSelectParams {
        val param = EnterpriseProvider.get().getParam_ToDoSelectUserHelper(convId, members, true,
                MeetingLimits.getMaxMembers(), true, !members.isEmpty(), false)
        param.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal
        param.showRecentContact = true
        param.multiSelect = true
        param.enableConfirmButton = true
        param.showDepartment = false
        // showSelf false keeps the current user out of the picker, matching how initView leaves
        // that user out of the preselected members.
        param.showSelf = false
        return param
    }

}
