/*
 * Bottom panel for one meeting member, picked by the vid in the launch intent, offering mic and
 * camera control, host transfer and removal. initData subscribes to the meeting event topic and
 * the voip listener, reads the vid and looks up its MemberRef; onDestroy undoes both
 * registrations. updateView rebinds every section from the current MemberRef. refreshMember looks
 * the ref up again and then calls updateView, on member-change events, on one meeting-event code
 * and when a pending async value resolves. Requests go through handleMeetingControl, whose
 * callbacks toast, close the panel or update the meeting.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BottomPopScrollView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.callback.ICommonStringIntCallback
import com.tencent.wework.multitalk.data.IOnVoipEventLisnter
import com.tencent.wework.multitalk.data.VoipEvent
import com.tencent.wework.multitalk.view.MeetingMemberCtrlApplyInfoView
import com.tencent.wework.uitest.RoundedLinearLayout
import kotlin.jvm.JvmStatic
import org.jdeferred.DoneCallback
import org.jdeferred.Promise
import unnamed.AbstractVoipSdkApi
import unnamed.AccountManager
import unnamed.BaseDialogUtil
import unnamed.ColorRes19
import unnamed.DimenRes14
import unnamed.LayoutIds2
import unnamed.Logger
import unnamed.MemberRef
import unnamed.MeetingVoipApi
import unnamed.MeetingUtil
import unnamed.ResourceIds30
import unnamed.StringRes2
import unnamed.ToastUtil
import unnamed.ViewIds17
import unnamed.ViewUtil
import unnamed.VoipUI

class MeetingMemberCtrlActivity : CommonFloatActivity(), IOnVoipEventLisnter {
    /**
     * Both properties call VoipUI.getVoipSdkApi() on first use; meeting casts the result to
     * MeetingVoipApi and so throws ClassCastException if it is another kind of API.
     */
    val voip: AbstractVoipSdkApi by lazy { VoipUI.getVoipSdkApi() }
    val meeting: MeetingVoipApi by lazy { VoipUI.getVoipSdkApi() as MeetingVoipApi }

    /**
     * Fallback for bindPromise when a value isn't ready: on resolve it refreshes the member, so
     * updateView binds again and the now-resolved promise reaches its real handler.
     */
    private val onChanged = object : DoneCallback<String> {
        fun handleChanged(changed: String?) {
            refreshMember()
        }

        override fun onDone(d: String?) {
            handleChanged(d)
        }

    }

    /**
     * handler is attached only when timing is already resolved, where jdeferred runs it at once;
     * otherwise only onChanged is attached, handler is dropped, and the rebind that onChanged
     * triggers delivers the value.
     */
    fun bindPromise(timing: Promise<String, Void, Void>, handler: DoneCallback<String>) {
        if (timing.isResolved()) {
            timing.done(handler)
        } else {
            timing.done(onChanged)
        }
    }

    /**
     * Fills avatar, description, name and org label from meetingMember; with a null member the two
     * async parts are skipped.
     */
    fun bindMemberInfo() {
        this.meetingMember?.headUrlAsync?.let {
            bindPromise(it, object : DoneCallback<String> {
                fun handleHead(url: String?) {
                    val meetingMemberHead = findViewById<PhotoImageView?>(ViewIds17.avatar)
                    meetingMemberHead?.setContact(url ?: "", ResourceIds30.default_avatar)
                }

                override fun onDone(d: String?) {
                    handleHead(d)
                }

            })
        }
        this.meetingMember?.descriptionAsync?.let {
            bindPromise(it, object : DoneCallback<String> {
                fun handleDescription(des: String?) {
                    if (des.isNullOrEmpty()) {
                        findViewById<ConfigurableTextView?>(ViewIds17.memberDescription)?.visibility = View.GONE

                    } else {
                        findViewById<ConfigurableTextView?>(ViewIds17.memberDescription)?.visibility = View.VISIBLE
                        findViewById<ConfigurableTextView?>(ViewIds17.memberDescription)?.text = des
                    }
                }

                override fun onDone(d: String?) {
                    handleDescription(d)
                }

            })
        }
        findViewById<ConfigurableTextView?>(ViewIds17.memberName)?.text =
            this.meetingMember?.displayName
        // External Weixin users get their corp label in the weixin colour; other members get it in
        // the corp colour unless their member corpid equals the account's corp id, in which case
        // the label is cleared and hidden.
        findViewById<ConfigurableTextView?>(ViewIds17.label)?.let {
            if (MeetingUtil.isExternalWeixinUser(this.meetingMember)) {
                it.text = this.meetingMember?.corpLabel
                it.visibility = View.VISIBLE
                it.setTextColor(WwUtil.getColor(ColorRes19.weixin_label))
            } else {
                val corpId = AccountManager.getCorpId()
                val user = this.meetingMember
                val _u = user?.member

                // A null member takes the visible branch too, showing a null label.
                if (user == null || corpId != _u?.corpid) {
                    it.text = user?.corpLabel
                    it.visibility = View.VISIBLE
                    it.setTextColor(WwUtil.getColor(ColorRes19.corp_label))
                } else {
                    it.text = ""
                    it.visibility = View.GONE
                }
            }
        }
        findViewById<LinearLayout>(ViewIds17.memberInfoLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MeetingUtil.openProfile(this@MeetingMemberCtrlActivity, vid)
            }

        })
    }

    /**
     * Target member's vid: 0 until initData reads it, and 0 when the extra is missing. Listeners
     * and result callbacks read it when they run, not when they were created.
     */
    internal var vid: Long = 0

    /**
     * Replaced on each refreshMember. bindCameraInfo, bindMicInfo and clickTransferHost return
     * early when it is null, and bindApplyInfo hides its view.
     */
    private var meetingMember: MemberRef? = null

    companion object {
        private const val EXTRA_KEY_MEMBER_VID = "extra_key_member_vid"

        @JvmStatic
        fun createIntent(context: Context?, memberVid: Long): Intent {
            // A null context falls back to WwUtil.appContext, so callers may pass null; the vid
            // travels as a long extra that initData reads back.
            var intent: Intent? = context?.let {
                Intent(context, MeetingMemberCtrlActivity::class.java)
            } ?: run {
                Intent(WwUtil.appContext, MeetingMemberCtrlActivity::class.java)
            }
            intent!!.putExtra(EXTRA_KEY_MEMBER_VID, memberVid)
            return intent!!
        }

        @JvmStatic
        fun launch(context: Context?, memberVid: Long) {
            WwUtil.startActivity(context, MeetingMemberCtrlActivity.createIntent(context, memberVid))
        }

        const val TAG = "MeetingMemberCtrlActivity"

        /**
         * The same list is used to subscribe in initData and to unsubscribe in onDestroy;
         * onTPFEvent checks for its only entry.
         */
        private val TOPICS = arrayOf("topic_meeting_event")
    }

    override fun getDecorationLayoutId(): Int {
        return LayoutIds2.meeting_member_ctrl
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // The voip listener is added only when getUiIfAttached returns a UI; onDestroy makes the
        // same check before removing it.
        WwUtil.getEventCenter().subscribe(this, *TOPICS)
        VoipUI.getVoipSdkApi().getUiIfAttached()?.addVoipListener(this)
        vid = getIntent()?.getLongExtra(EXTRA_KEY_MEMBER_VID, 0) ?: 0
        meetingMember = voip.getRefByVid(vid)
    }

    override fun initView() {
        super.initView()

        updateView()
    }

    override fun onDestroy() {
        WwUtil.getEventCenter().unsubscribe(this, *TOPICS)
        VoipUI.getVoipSdkApi().getUiIfAttached()?.removeVoipListener(this)

        super.onDestroy()
    }

    override fun isEnableAdjustNavigationBar(): Boolean {
        return false
    }

    /**
     * Horizontal layouts set the start and end margins to 0, other layouts take them from the
     * dimension resources; -1 is passed for top and bottom either way.
     */
    override fun onScrollViewOrientationChanged(view: BottomPopScrollView?, horizontal: Boolean) {
        if (horizontal) {
            ViewUtil.setMargins(view, 0, -1, 0, -1)
        } else {
            ViewUtil.setMargins(view, WwUtil.getDimensionPixelSize(DimenRes14.member_ctrl_margin_start), -1, WwUtil.getDimensionPixelSize(DimenRes14.member_ctrl_margin_end), -1)
        }
    }

    override fun setLayoutCorners(layout: RoundedLinearLayout?) {
        layout?.setCorners(WwUtil.dp2pxFloat(20f), WwUtil.dp2pxFloat(20f), 0f, 0f)
    }

    override fun isTransparentStyle(): Boolean {
        return true
    }

    override fun isTouchOutsideToFinish(): Boolean {
        return true
    }

    /**
     * Only msgCode 2 on this topic triggers a refresh; other codes and topics are ignored.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        if ("topic_meeting_event" == topic) {
            if (msgCode == 2) {
                refreshMember()
            }
        }
    }


    /**
     * Leaving the room closes the panel, and a member change rebinds it; other events do nothing.
     */
    override fun onVoipEvent(event: VoipEvent?) {
        if (VoipEvent.STATE_EXIT_ROOM == event) {
            finish()
        } else if (VoipEvent.STATE_MEMBER_CHANGE == event) {
            refreshMember()
        }
    }

    /**
     * Can run many times while the panel is open; each run looks the ref up again, re-attaches
     * click listeners and adds promise handlers.
     */
    fun refreshMember() {
        meetingMember = voip.getRefByVid(vid)
        updateView()
    }

    /**
     * Mic, apply and member info are bound for every member; the camera section appears only in
     * video meetings, and the host section only when vid is not the own vid from getSelfVid.
     */
    fun updateView() {

        bindMemberInfo()
        bindApplyInfo()
        bindMicInfo()

        //当前是不是视频会议:视频会议才需要show 相机相关信息
        if (this.voip.isVideoMeeting()) {
            findViewById<LinearLayout>(ViewIds17.cameraDividerWrap).visibility = View.VISIBLE
            findViewById<RelativeLayout>(ViewIds17.cameraCtrlLayout).visibility = View.VISIBLE
            bindCameraInfo()
        }
        //如果不是自己才可以转让会议和踢人
        if (this.vid != this.meeting.getSelfVid()) {
            findViewById<RoundedLinearLayout>(ViewIds17.hostCtrlLayout).visibility = View.VISIBLE
            clickTransferHost()
            clickKickMember()
        }

    }

    /**
     * Text for the limit dialog the result callbacks show on a reply result of 0; isHostApply
     * picks the host-apply wording over the open-audio one.
     */
    fun getLimitWording(): String {
        return if (this.meeting.isHostApply()) {
            WwUtil.getString(StringRes2.host_apply_limit_wording)
        } else {
            WwUtil.getString(StringRes2.open_audio_limit_wording)
        }
    }

    fun bindCameraInfo() {
        if (this.meetingMember == null) return

        // isFriendMarked drives both UI and action: true shows camera_on with the close wording
        // and binds action 4, false shows camera_off and binds action 3.
        val toSet = if (this.meetingMember!!.isFriendMarked) 4 else 3

        //设置显示的文案
        findViewById<ConfigurableTextView>(ViewIds17.cameraCtrlDesc).let {
            val wording = if (this.meetingMember!!.isFriendMarked) {
                findViewById<ImageView>(ViewIds17.cameraCtrlIcon).setImageResource(ResourceIds30.camera_on)
                WwUtil.getString(StringRes2.close_member_camera)
            } else {
                // In the unmarked case the wording depends on whether vid equals
                // AccountManager.getVid(); the icon is camera_off either way.
                if (this.vid == AccountManager.getVid()) {
                    findViewById<ImageView>(ViewIds17.cameraCtrlIcon).setImageResource(ResourceIds30.camera_off)
                    WwUtil.getString(StringRes2.open_my_camera)
                } else {
                    findViewById<ImageView>(ViewIds17.cameraCtrlIcon).setImageResource(ResourceIds30.camera_off)
                    WwUtil.getString(StringRes2.open_member_camera)
                }
            }
            it.text = wording
        }

        // A new listener replaces the previous one, so each updateView binds the action for the
        // latest ref.
        findViewById<RelativeLayout>(ViewIds17.cameraCtrlLayout).let {
            it.setOnClickListener(CameraClickListener(this, toSet))
        }
    }

    fun bindMicInfo() {
        if (this.meetingMember == null) return

        findViewById<ConfigurableTextView>(ViewIds17.micCtrlDesc).let {
            // Video meetings key the mic state on isPinned, other meetings on isExternal; true
            // shows mic_on with the mute wording, false shows mic_off with the unmute wording.
            val wording = if (this.voip.isVideoMeeting()) {

                if (this.meetingMember!!.isPinned) {
                    findViewById<ImageView>(ViewIds17.micCtrlIcon).setImageResource(ResourceIds30.mic_on)
                    WwUtil.getString(StringRes2.mute_member_mic)
                } else {
                    findViewById<ImageView>(ViewIds17.micCtrlIcon).setImageResource(ResourceIds30.mic_off)
                    WwUtil.getString(StringRes2.unmute_member_mic)
                }
            } else {
                if (this.meetingMember!!.isExternal) {
                    findViewById<ImageView>(ViewIds17.micCtrlIcon).setImageResource(ResourceIds30.mic_on)
                    WwUtil.getString(StringRes2.mute_member_mic)
                } else {
                    findViewById<ImageView>(ViewIds17.micCtrlIcon).setImageResource(ResourceIds30.mic_off)
                    WwUtil.getString(StringRes2.unmute_member_mic)
                }
            }
            it.text = wording
        }

        // The same flags choose the action: 4 or 3 in video meetings, 2 or 1 otherwise.
        // MicClickListener blocks only action 1 when the mic is forbidden.
        val toSet = if (this.voip.isVideoMeeting()) {
            if (this.meetingMember!!.isPinned) 4 else 3
        } else {
            if (this.meetingMember!!.isExternal) 2 else 1
        }
        findViewById<RelativeLayout>(ViewIds17.micCtrlLayout).let {
            it.setOnClickListener(MicClickListener(this, toSet))
        }
    }

    fun clickTransferHost() {
        if (this.meetingMember == null) return

        findViewById<RelativeLayout>(ViewIds17.transferHostLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (meeting.isStarted()) {
                    BaseDialogUtil.showConfirmDialog(
                        this@MeetingMemberCtrlActivity, "",
                        WwUtil.getString(StringRes2.transfer_host_confirm_content), WwUtil.getString(StringRes2.transfer_host_confirm), WwUtil.getString(StringRes2.cancel),
                        DialogInterface.OnClickListener { p0, p1 ->
                            if (p1 == DialogInterface.BUTTON_POSITIVE) {
                                transferHost()
                            }
                        })
                } else {
                    // meetingMember is read again at click time, and the click does nothing if it
                    // is null by then. The dialog names the member by fullName and highlights the
                    // last match of corpLabel.
                    val member = meetingMember ?: return
                    val wording = WwUtil.formatString(
                        StringRes2.transfer_host_to_member_content,
                        member.fullName
                    )
                    BaseDialogUtil.showConfirmDialog(
                        this@MeetingMemberCtrlActivity,
                        null,
                        MeetingUtil.highlightLastMatch(
                            wording,
                            member.corpLabel
                        ),
                        WwUtil.getString(StringRes2.transfer_host), WwUtil.getString(StringRes2.cancel),
                        DialogInterface.OnClickListener { p0, p1 ->
                            if (p1 == DialogInterface.BUTTON_POSITIVE) {
                                transferHost()
                            }
                        })
                }
            }
        })
    }

    /**
     * The view is hidden when there is no apply message for vid or no member.
     */
    fun bindApplyInfo() {
        if (this.meeting.getApplyMsg(this.vid) == null || this.meetingMember == null) {
            findViewById<RelativeLayout>(ViewIds17.applyInfoView).visibility = View.GONE
            return
        }
        // A missing message or subtype counts as 0. That passes neither flag check, so the view
        // still shows, with empty content.
        val applyType = (this.meeting.getApplyMsg(this.vid)?.applyMsg?.subtype ?: 0).toLong()
        // The combined mic-and-camera check has to come first, because each single-flag branch
        // would also match that case. Each format string gets an empty argument.
        val content = when {
            WwUtil.hasFlag(applyType, 1) && WwUtil.hasFlag(applyType, 2) -> WwUtil.formatString(
                StringRes2.apply_mic_and_camera_wording, ""
            )
            WwUtil.hasFlag(applyType, 2) -> WwUtil.formatString(
                StringRes2.apply_camera_wording,
                ""
            )
            WwUtil.hasFlag(applyType, 1) -> WwUtil.formatString(
                StringRes2.apply_mic_wording,
                ""
            )
            else -> ""
        }
        findViewById<RelativeLayout>(ViewIds17.applyInfoView).visibility = View.VISIBLE
        findViewById<MeetingMemberCtrlApplyInfoView>(ViewIds17.applyInfoView).adjustBackground(
            WwUtil.dp2pxFloat(30f)
        )
        findViewById<MeetingMemberCtrlApplyInfoView>(ViewIds17.applyInfoView).setApplyInfo(
            content
        )
    }

    /**
     * 发起转让主持人的会议请求
     */
    fun transferHost() {
        MeetingUtil.reportKv("meeting_changed_host")
        // Sends control action 9 for vid. On errCode 0 it toasts success and closes the panel; a
        // non-zero errCode returns after logging, and result is never checked.
        this.meeting.handleMeetingControl(
            9,
            0,
            0,
            longArrayOf(vid),
            object : ICommonStringIntCallback {
                override fun onResult(errCode: Int, errMsg: String, result: Int) {
                    // Exceptions from the toast or finish are caught and printed, so they don't
                    // escape the callback.
                    try {
                        Logger.info(
                            TAG,
                            "doTransferHost", errCode, errMsg, result
                        )

                        if (errCode != 0) {
                            return
                        }

                        ToastUtil.showText(WwUtil.getString(StringRes2.transfer_host_success))
                        finish()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 这里其实就是调用会议的一个请求
     */
    fun clickKickMember() {
        // No null-member check and no confirm dialog: a click sends control action 7 for vid at
        // once.
        findViewById<RelativeLayout>(ViewIds17.kickOutLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //上报
                MeetingUtil.reportKv("meeting_kickout_click")
                meeting.handleMeetingControl(
                    7,
                    0,
                    0,
                    longArrayOf(vid),
                    object : ICommonStringIntCallback {
                        override fun onResult(errCode: Int, errMsg: String, result: Int) {
                            Logger.error(
                                TAG,
                                "bindRemoveUser",
                                errCode,
                                errMsg
                            )
                            // Only errCode 0 with result 1 counts as success; then removeMember is
                            // called for vid before the panel closes. Other replies are only
                            // logged.
                            if (errCode == 0 && result == 1) {
                                meeting.removeMember(vid)
                                finish()
                            }
                        }
                    })
            }
        })
    }
}
