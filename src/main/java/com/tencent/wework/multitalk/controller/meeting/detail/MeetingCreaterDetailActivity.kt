/*
 * Shows a meeting appointment to its creator and drives the actions the creator can take on it.
 * createIntent serializes the appointment into the intent, and applyAppointment caches its id in
 * localMeetingId, which the start, join, cancel and event code all rely on. showAppointDetails
 * picks the enter button's text and style, the status tip and the top bar button from the status.
 * The top bar button opens a dialog to modify or cancel the meeting. A message 102 on
 * CLOUD_MEETING_TOPIC carrying this meeting's id refreshes the bottom action button, and the event
 * center registration made in initView is undone in onRelease.
 */
package com.tencent.wework.multitalk.controller.meeting.detail

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaImageView
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.AlphaTextView as WeWorkAlphaTextView
import com.tencent.wework.foundation.callback.ICommonPbDataCallback
import com.tencent.wework.foundation.logic.PvMergeService
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.multitalk.controller.meeting.create.VoipMeetingCreateActivity
import com.tencent.wework.statistics.SS
import unnamed.BaseDialogUtil
import unnamed.ColorRes19
import unnamed.DimenRes14
import unnamed.LayoutIds2
import unnamed.ResourceIds
import unnamed.LifecycleCallback2
import unnamed.MeetingLimits
import unnamed.ResourceIds30
import unnamed.StringRes2
import unnamed.TPFEventListener
import unnamed.ThreadUtil
import unnamed.VoipInjector
import unnamed.ViewIds17
import unnamed.ViewUtil

class MeetingCreaterDetailActivity : VoipMeetingDetailBaseActivity(), TPFEventListener {
    /**
     * Holds 0 until applyAppointment runs, and again when that method is given null; calls made
     * before then use 0 as the meeting id.
     */
    private var localMeetingId: Long = 0
    companion object {
        fun createIntent(context: Context, meetingInfo: VoipConference.MeetingAppoint, fromType: Int): Intent {
            val intent = Intent()
            intent.setClass(context, MeetingCreaterDetailActivity::class.java)
            intent.putExtra("extra_key_from_type", fromType)
            // The appointment travels as nano protobuf bytes under meeting_data, next to the from
            // type under extra_key_from_type.
            val buf = MessageNano.toByteArray(meetingInfo)
            intent.putExtra("meeting_data", buf)
            return intent
        }
    }

    override fun getLayoutId(): Int = ResourceIds.voip_meeting_creater_detail
    override fun initView() {
        super.initView()

        // The activity itself is the click listener; onClick routes this button's clicks and hands
        // every other view to the base class.
        findViewById<WeWorkAlphaTextView>(ViewIds17.enter_voip_meeting).setOnClickListener(this)
        // 监听事件
        WwUtil.getEventCenter().register(this, eventListener)
    }

    override fun onClick(v: View?) {
        if (v?.id == ViewIds17.enter_voip_meeting) {
            // Missing meeting info makes localInterior default to false. The meeting is started or
            // joined only when the permission callback reports true, and nothing happens on false.
            VoipInjector.voipInterface.checkPermission(this, getMeetingInfo()?.localInterior ?: false) {
                if (it) startOrCreateMeeting()
            }
        } else {
            super.onClick(v)
        }
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        if (topic.equals("CLOUD_MEETING_TOPIC")) {
            if (msgCode == 102) {
                // Only LongArray payloads are considered; for any other object, or null, the as?
                // cast yields null and the event is dropped.
                val idArray = obj as? LongArray
                idArray?.forEach {
                    if (it == localMeetingId) {
                        // 同步
                        setDetailBottomActionButtonState(getMeetingInfo())
                        // Returns after the first match, so an id that appears twice in the array
                        // refreshes the button only once.
                        return
                    }
                }
            }
        }
    }

    override fun onRelease() {
        super.onRelease()
        // Pairs with the registration in initView; without it the listener would stay registered
        // after the screen is released.
        WwUtil.getEventCenter().unregister(this, eventListener)
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        super.onTopBarViewButtonClicked(view, buttonID)
        // Button id 8 is the same slot that updateTopBarButton fills with the more icon.
        if (buttonID == 8) {
            showChangeOrCancelDialog()
        }
    }

    /**
     * 展示修改 or 取消会议选择框
     */
    fun showChangeOrCancelDialog() {
        // Item order matters: index 0 is modify and index 1 is cancel, matching the which checks
        // in the listener below.
        val items = arrayOf(WwUtil.getString(StringRes2.voip_meeting_change_info), WwUtil.getString(StringRes2.voip_meeting_cancel))
        BaseDialogUtil.showListDialog(
                this,
                null, arrayListOf(*items),
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    if (which == 0) {
                        // 跳转到修改预约页面
                        startActivity(VoipMeetingCreateActivity.obtainModifyIntent(this, getMeetingInfo()))
                    } else if (which == 1) {
                        // 确认取消会议
                        BaseDialogUtil.showConfirmDialog(this, null, WwUtil.getString(StringRes2.tip_cancel_meeting_msg),
                                WwUtil.getString(StringRes2.tip_cancel_meeting_title), WwUtil.getString(StringRes2.tip_cancel_meeting_btn),
                                DialogInterface.OnClickListener { internalDialog: DialogInterface?, internalWhich: Int ->
                                    when (internalWhich) {
                                        DialogInterface.BUTTON_POSITIVE -> {
                                            // Cancels by the cached localMeetingId and the
                                            // provider type of the current meeting info. On a
                                            // non-zero code only handleErrorCode runs and the
                                            // screen stays open; on code 0, two events are posted
                                            // and the screen finishes.
                                            PvMergeService.getInstance().cancelMeetingAppoint(localMeetingId,
                                                    getMeetingInfo()!!.providerType,
                                                    object : ICommonPbDataCallback {
                                                        override fun onResult(code: Int, errorMsg: String?, data: ByteArray?) {
                                                            MeetingLimits.handleErrorCode(this@MeetingCreaterDetailActivity, code, errorMsg)
                                                            if (code == 0) {
                                                                // 发送取消会议的通知
                                                                WwUtil.getEventCenter()
                                                                        .post(
                                                                                "event_topic_message_item_voice_appoint_mode_change",
                                                                                110,
                                                                                0,
                                                                                0,
                                                                                ""
                                                                        )
                                                                // Message 103 carries the cancelled meeting's id as
                                                                // a single Long, unlike the LongArray that
                                                                // onTPFEvent reads for 102.
                                                                WwUtil.getEventCenter().post(
                                                                        "CLOUD_MEETING_TOPIC",
                                                                        103,
                                                                        0,
                                                                        0,
                                                                        localMeetingId
                                                                )
                                                                // Finishing last makes sure both notifications go
                                                                // out before the screen closes.
                                                                onFinish()
                                                            }
                                                        }
                                                    })
                                        }
                                        DialogInterface.BUTTON_NEGATIVE -> {
                                            internalDialog?.dismiss()
                                        }
                                    }
                                })
                    }
                }
        )
    }

    override fun showAppointDetails(data: VoipConference.MeetingAppoint?) {
        // A null appointment leaves the screen untouched, including the base details.
        data?.let {
            super.showAppointDetails(data)
            data?.also {
                // The bottom area is shown and the status tip hidden on each call, so every status
                // starts from the same baseline before the when below adjusts them.
                getBottomActionView()?.visibility = View.VISIBLE
                findViewById<ConfigurableTextView>(ViewIds17.meeting_status_tip)?.visibility = View.GONE

                when (it.status) {
                    0 -> {
                        // For status 0, meetingType 1 gets the confirm-start text and any other
                        // type gets the plain start text.
                        if (data.meetingType == 1) {
                            findViewById<WeWorkAlphaTextView>(ViewIds17.enter_voip_meeting).apply {
                                visibility = View.VISIBLE
                                text = WwUtil.getString(StringRes2.CONFIRM_START_MEETING)
                            }
                        } else {
                            findViewById<WeWorkAlphaTextView>(ViewIds17.enter_voip_meeting).apply {
                                visibility = View.VISIBLE
                                text = WwUtil.getString(StringRes2.START)
                            }
                        }
                    }
                    1 -> {
                        findViewById<WeWorkAlphaTextView>(ViewIds17.enter_voip_meeting).apply {
                            // Only status 1 sets the background, icon and text colour; the other
                            // branches do not restore them.
                            background = WwUtil.getDrawable(ResourceIds30.enter_meeting_in_progress_bg)
                            setCompoundDrawablesWithIntrinsicBounds(ResourceIds30.enter_meeting_in_progress_icon, 0, 0, 0)
                            visibility = View.VISIBLE
                            text = WwUtil.getString(StringRes2.START)

                            setTextColor(WwUtil.getColor(ColorRes19.enter_meeting_in_progress_text))
                        }
                    }
                    5 -> {
                        findViewById<WeWorkAlphaTextView>(ViewIds17.enter_voip_meeting).apply {
                            visibility = View.VISIBLE
                            text = WwUtil.getString(StringRes2.START)
                        }
                    }
                    else -> {
                        // Statuses 2, 3 and 4 show the status tip, and any other unlisted status
                        // keeps it hidden from the reset above. All of these statuses hide the
                        // share bar and reset the detail padding.
                        if (it.status == 4 || it.status == 2 || it.status == 3) {
                            findViewById<ConfigurableTextView>(ViewIds17.meeting_status_tip)?.visibility = View.VISIBLE
                        }
                        findViewById<LinearLayout>(ViewIds17.voipMeetingShareBottomLayout).visibility = View.GONE
                        ViewUtil.setPadding(findViewById<BaseLinearLayout>(ViewIds17.meeting_detail_layout),
                                WwUtil.getDimensionPixelSize(DimenRes14.detail_horizontal_padding), 0,
                                WwUtil.getDimensionPixelSize(DimenRes14.detail_horizontal_padding),
                                WwUtil.getDimensionPixelSize(DimenRes14.detail_bottom_padding))
                    }
                }

                // The more button shows for status 5, and for status 0 unless meetingType is 1.
                // For example, status 0 with meetingType 2 gives true, while status 1 gives false.
                val buttonVisible = when (it.status) {
                    0 -> {
                        if (it.meetingType == 1) {
                            false
                        } else {
                            true
                        }
                    }
                    5 -> true
                    else -> false
                }
                updateTopBarButton(buttonVisible)

                // 正在通话中时隐藏邀请按钮
                findViewById<AlphaImageView>(ViewIds17.meetingInvitation).also { invitationBtn ->
                    invitationBtn.visibility = if (VoipInjector.voipInterface.isMeetingActive()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun showAppointState(meetingInfo: VoipConference.MeetingAppoint) {
        when (meetingInfo.status) {
            // Status 5 gets the ready style; every other status uses the base class mapping.
            5 -> {
                // 准备就绪状态
                setState(VoipMeetingDetailBaseActivity.StateStyle.MS_IS_READY_TO_PROGRESS)
            }
            else -> {
                super.showAppointState(meetingInfo)
            }
        }
    }

    fun startOrCreateMeeting() {
        // Status 0 starts the meeting; every other status goes to join once meeting info is loaded.
        if (getMeetingInfo()?.status == 0) {
            // The host-enter report is skipped for meetingType 1, the same type whose status 0
            // button reads confirm-start.
            if (getMeetingInfo()?.meetingType != 1) {
                SS.reportWithId(79505634, "meeting_host_benter", 1)
            }
            // Starting passes meetingType as well, while joining below passes only the id and the
            // provider type.
            MeetingLimits.startMeeting(localMeetingId, getMeetingInfo()!!.providerType, getMeetingInfo()!!.meetingType,
                    object : LifecycleCallback2 {
                override fun onCreateStart() {
                    // Progress appears when the call begins, and in this class it is dismissed
                    // only in onError, which posts the dismissal to the UI thread.
                    showProgress(WwUtil.getString(StringRes2.VOIP_CREATE_MEETING_HOST_LOADING), 300)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    ThreadUtil.runOnUiThread(Runnable {
                        dismissProgress()
                    })
                }
            })
        } else {
            // Missing meeting info ends here, with no join and no progress shown.
            val meetingInfo = getMeetingInfo() ?: return
            MeetingLimits.joinMeeting(localMeetingId, meetingInfo.providerType,
                    object : LifecycleCallback2 {
                override fun onCreateStart() {
                    showProgress(WwUtil.getString(StringRes2.VOIP_CREATE_MEETING_HOST_LOADING), 300)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    ThreadUtil.runOnUiThread(Runnable {
                        dismissProgress()
                    })
                }
            })
        }
    }

    fun updateTopBarButton(visible: Boolean) {
        // 此来源下不显示编辑和取消按钮
        val fromType = getFromType()
        // From type 3 always clears the button slot, even when visible is true; other types show
        // the more icon or clear it according to visible.
        if (fromType == 3) {
            topBar.setButton(8, 0, 0)
        } else {
            topBar.setButton(8,
                    (if (visible) ResourceIds30.top_var2_more_icon else 0), 0)
        }
    }
    override fun applyAppointment(data: VoipConference.MeetingAppoint?) {
        super.applyAppointment(data)
        // A null appointment resets the cached id to 0.
        localMeetingId = data?.meetingId ?: 0
    }
}
