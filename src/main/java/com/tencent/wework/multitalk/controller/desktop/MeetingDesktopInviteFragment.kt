/*
 * Drives a desktop meeting screen that shows either an invitation state, with text buttons that
 * join or exit, or an idle in-meeting state, with icon buttons that accept or leave; isInviteMode
 * picks the state from the current call session's idle flag and two call-flag bits. bindView fills
 * host info, labels, buttons and the QR code once, and onVoipEvent rebinds labels and buttons when
 * the session reports leaving the room, so the screen can switch states. Joining goes through the
 * companion's answerCall, which either answers a working call or fetches the stored meeting
 * appointment and rejoins through AnswerCallCallback, reporting a numeric result code to its
 * caller. A TimeTicker listener, registered only between onResume and onPause, refreshes the clock
 * text.
 */
package com.tencent.wework.multitalk.controller.desktop

import android.app.Activity
import android.text.format.DateFormat
import android.text.format.Time
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import com.tencent.pb.adaptation.phone.IssueSettings
import com.tencent.wework.common.build.BuildConfig
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.callback.ICommonPbDataCallback
import com.tencent.wework.foundation.logic.PvMergeService
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.multitalk.controller.VoipCallActivity
import com.tencent.wework.multitalk.controller.VoipCallFragment
import com.tencent.wework.multitalk.data.VoipEvent
import com.tencent.wework.multitalk.view.ClickStyleLayout
import com.tencent.wework.multitalk.view.VoipMeetingQbarScanViewTipsCover
import unnamed.AbstractVoipSdkApi
import unnamed.BitFlags
import com.tencent.wework.androidbox.api.IBox
import unnamed.CallSessionManager
import unnamed.DateUtil2
import unnamed.IdMapTables
import unnamed.LayoutIds
import unnamed.LifecycleCallback2
import unnamed.Logger
import unnamed.MeetingLimits
import unnamed.MeetingReporter
import unnamed.ResourceIds
import unnamed.ScreenMaskUtil
import unnamed.StringRes
import unnamed.ThreadUtil
import unnamed.TimeTicker
import unnamed.ToastUtil
import unnamed.ViewIds
import unnamed.VoipSdkApi

/**
 * Implements TimeTicker.Listener so that updateClock runs on each tick while the fragment is
 * registered.
 */
class MeetingDesktopInviteFragment: VoipCallFragment(), TimeTicker.Listener {
    val voipSdkApi: AbstractVoipSdkApi

    val voipSdk: AbstractVoipSdkApi

    /**
     * Both session fields are fixed here at construction, and the invited event is reported once
     * per fragment instance, tagged video or audio by the current session.
     */
    init {
        voipSdkApi = CallSessionManager.getCurrentSession()
        voipSdk = CallSessionManager.getCurrentSession()
        val sdk = CallSessionManager.getCurrentSession()
        if (sdk.isVideoMeeting()) {
            MeetingReporter.reportMeetingEvent("herdware_vmeeting_invited")
        } else {
            MeetingReporter.reportMeetingEvent("herdware_ameeting_invited")
        }
    }

    override fun bindView() {
        val activity = voipActivity
        val config = activity.getDesktopConfig()
        // The desktop config may be null, in which case a null mask is passed on.
        ScreenMaskUtil.applyMask(mRootView, config?.screenMask, ViewIds.screen_mask)
        // Each bind step looks its views up by id and skips any view that is absent from the
        // layout.
        bindHostInfo()
        bindLabels()
        bindAnswerCallButton()
        bindExitButton()
        bindQrCode()
    }

    override fun initLayout(inflater: LayoutInflater?): View {
        // Inflates without a parent; the !! throws if no inflater is given.
        return inflater!!.inflate(LayoutIds.meeting_desktop_invite_fragment_layout, null)
    }

    /**
     * Setting the listener again replaces the previous one, which lets onVoipEvent call this
     * method repeatedly as the mode changes.
     */
    fun bindAnswerCallButton() {
        mRootView?.findViewById<ClickStyleLayout>(ViewIds.answer_call_button)
            ?.let{
                it.setDisabledUseAlpha(false)
                if (isInviteMode()) {
                    changeToText(it)
                    it.setOnClickListener { view ->
                        //上报进入meeting PTR
                        val sdk = CallSessionManager.getCurrentSession()
                        if (sdk.isVideoMeeting()) {
                            MeetingReporter.reportMeetingEvent("herdware_vmeeting_remote_control_enter")
                        } else {
                            MeetingReporter.reportMeetingEvent("herdware_ameeting_remote_control_enter")
                        }
                        val activity = view.context as Activity
                        // Only a result code of 0 moves the remote control to state 1; failures
                        // such as 504 for no network are only logged.
                        answerCall(activity) { errorCode, errMsg ->
                            Logger.error("MeetingDesktopInviteFragment", "onClick errorCode=$errorCode errMsg=$errMsg")
                            if (view.context is MeetingDesktopActivity) {
                                if (errorCode == 0) {
                                    (view.context as MeetingDesktopActivity).getRemoteControl()?.onStateChanged(1)
                                }
                            }
                        }
                    }
                } else {
                    changeToIcon(it)
                    it.setOnClickListener { view ->
                        val sdk = CallSessionManager.getCurrentSession()
                        if (sdk.isVideoMeeting()) {
                            MeetingReporter.reportMeetingEvent("herdware_vmeeting_remote_control_enter")
                        } else {
                            MeetingReporter.reportMeetingEvent("herdware_ameeting_remote_control_enter")
                        }
                        // Without a network the click reports the event and does nothing else.
                        if (NetworkUtil.isNetworkConnected()) {
                            // Accepts on voipSdk, the session captured at construction, not on the
                            // session read a few lines above.
                            voipSdk.acceptCall(mRootView.context, false)
                            if (view.context is MeetingDesktopActivity) {
                                (view.context as MeetingDesktopActivity).getRemoteControl()?.onStateChanged(1)
                            }
                        }
                    }
                }
            }
    }

    /**
     * In invite mode the exit click casts the host activity to VoipCallActivity, so the fragment
     * must be attached to one when clicked.
     */
    fun bindExitButton() {
        mRootView?.findViewById<ClickStyleLayout>(ViewIds.exit_button)
            ?.let {
                it.setDisabledUseAlpha(false)
                if (isInviteMode()) {
                    changeToText(it)
                    it.setOnClickListener {
                        (activity as VoipCallActivity).exitCall()
                    }
                } else {
                    changeToIcon(it)
                    it.setOnClickListener {
                        // Leaving the meeting and finishing the activity both happen only while
                        // the network is connected; offline the click has no effect.
                        if (NetworkUtil.isNetworkConnected()) {
                            voipSdk.exitMeeting()
                            activity?.finish()
                        }
                    }
                }
            }
    }

    fun bindHostInfo() {
        mRootView?.findViewById<PhotoImageView>(ViewIds.host_avatar)
                ?.let { img ->
                    var headUrl = ""
                    val member = voipSdk.getHostmanMember()
                    member?.let {
                        headUrl = it.headurl ?: ""
                    }
                    img.setContact(headUrl, ResourceIds.default_avatar)
                    img.visibility = View.VISIBLE
                }

        // A member limit of 0 shows the host's name, removes the description's compound drawables
        // and uses the direct-invite text; any other limit leaves the name untouched and picks
        // host or member text by isHost.
        if (voipSdkApi.getMemberLimit() == 0) {
            val member = voipSdk.getHostmanMember()
            member?.let{ad ->
                mRootView?.findViewById<ConfigurableTextView>(ViewIds.host_name)
                    ?.let { it.text = ad.username }
            }

            mRootView?.findViewById<ConfigurableTextView>(ViewIds.host_desc)
                    ?.setCompoundDrawables(null, null, null, null)
            mRootView?.findViewById<ConfigurableTextView>(ViewIds.host_desc)
                    ?.setText(IdMapTables.getText(StringRes.invite_desc_direct))
        } else {
            mRootView?.findViewById<ConfigurableTextView>(ViewIds.host_desc)
                    ?.setText(
                            if (voipSdkApi.isHost())
                                IdMapTables.getText(StringRes.invite_desc_host)
                            else
                                IdMapTables.getText(StringRes.invite_desc_member)
                    )
        }
    }

    fun bindQrCode() {
        mRootView?.findViewById<ImageView>(ViewIds.qr_code_image)
                ?.let { img ->
                    val bitmap = IBox.get().createAndroidBoxQRCodeBitmap(2)
                    bitmap?.let { bm ->
                        img.setImageBitmap(bm)
                    }
                }
        // The cover is registered as a lifecycle observer so it follows this fragment's lifecycle;
        // each call to bindQrCode adds another one.
        val cover = VoipMeetingQbarScanViewTipsCover(
                2,
                mRootView
        )
        cover?.let { cov ->
            lifecycle.addObserver(cov)
        }
    }

    /**
     * The version line joins the build's version name and box version; title, subtitle, background
     * and indicator then follow the mode, with an alternate title string on devices flagged by
     * IssueSettings.
     */
    fun bindLabels() {
        mRootView?.findViewById<ConfigurableTextView>(ViewIds.version_text)
                ?.let { it.text = WwUtil.formatString(StringRes.version_format, BuildConfig.VERSION_NAME, BuildConfig.AndroidBoxVersion) }


        if (isInviteMode()) {
            mRootView?.findViewById<ConfigurableTextView>(ViewIds.title_text)
                    ?.setText(if (IssueSettings.isQualcommDevice)
                        WwUtil.getString(StringRes.invite_title_alt)
                    else
                        WwUtil.getString(StringRes.invite_title))

            mRootView?.findViewById<ConfigurableTextView>(ViewIds.subtitle_text)
                    ?.setText(WwUtil.getString(StringRes.invite_subtitle))

            mRootView?.findViewById<FrameLayout>(ViewIds.content_frame)
                    ?.setBackgroundResource(ResourceIds.invite_content_bg)

            mRootView?.findViewById<ImageView>(ViewIds.invite_indicator)
                    ?.setVisibility(View.VISIBLE)
        } else {
            mRootView?.findViewById<ConfigurableTextView>(ViewIds.title_text)
                    ?.setText(if (IssueSettings.isQualcommDevice)
                        WwUtil.getString(StringRes.idle_title_alt)
                    else
                        WwUtil.getString(StringRes.idle_title))

            mRootView?.findViewById<ConfigurableTextView>(ViewIds.subtitle_text)
                    ?.setText(WwUtil.getString(StringRes.idle_subtitle))

            mRootView?.findViewById<FrameLayout>(ViewIds.content_frame)
                    ?.setBackground(null)

            // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not shift
            // between modes.
            mRootView?.findViewById<ImageView>(ViewIds.invite_indicator)
                    ?.setVisibility(View.INVISIBLE)
        }
    }

    override fun onVoipEvent(event: VoipEvent?) {
        super.onVoipEvent(event)
        // Only leaving the room triggers a rebind; host info and the QR code keep their first
        // binding, and other events go only to the superclass.
        if (VoipEvent.STATE_EXIT_ROOM == event) {
            bindLabels()
            bindAnswerCallButton()
            bindExitButton()
        }
    }

    /**
     * Keeps only ImageView children visible and hides every other child with GONE, so a button
     * holding an icon and a text shows just the icon.
     */
    fun changeToIcon(vg: ClickStyleLayout) {
        val count = vg.childCount
        for (i in 0 until count) {
            val child = vg.getChildAt(i)
            child.visibility = if (child is ImageView) View.VISIBLE else View.GONE
        }
    }

    /**
     * The reverse of changeToIcon: TextView children become visible and all other children are set
     * to GONE.
     */
    fun changeToText(vg: ClickStyleLayout) {
        val count = vg.childCount
        for (i in 0 until count) {
            val child = vg.getChildAt(i)
            child.visibility = if (child is TextView) View.VISIBLE else View.GONE
        }
    }

    /** The clock follows the time while the page shows. */
    override fun onResume() {
        super.onResume()
        // Registration pairs with the unregister in onPause, so clock ticks reach this fragment
        // only while it is resumed.
        TimeTicker.register(this)
    }

    override fun onPause() {
        super.onPause()
        TimeTicker.unregister(this)
    }

    /**
     * Builds a format from clock_format with the weekday name inserted, then formats the current
     * millis with DateFormat; does nothing if the clock view is absent.
     */
    override fun updateClock(){
        val view = mRootView?.findViewById<TextClock>(ViewIds.clock)
        view?.let { it ->
            val now = System.currentTimeMillis()
            // sharedTime lives in the companion, so all instances reuse and overwrite one Time
            // object; it is used only to get the weekday of the same instant.
            sharedTime.set(now)
            val s = DateUtil2.weekdayName(sharedTime.weekDay)
            val format = WwUtil.formatString(StringRes.clock_format, s)
            it.text = DateFormat.format(format, now)
        }
    }

    /**
     * Falls back from the activity's SDK to the current session, then to instanceDefault; the !!
     * throws only if all three are null.
     */
    fun getSdkOrDefault(): AbstractVoipSdkApi {
        var sdk = voipActivity.getSdkApi()
        if (sdk == null) sdk = CallSessionManager.getCurrentSession()
        if (sdk == null) sdk = CallSessionManager.instanceDefault
        return sdk!!
    }

    /**
     * Invite mode needs the held session to be idle with neither bit set: 134217728 in voipSdk's
     * call flags and 512 in getSdkOrDefault's. For example, an idle session whose fallback SDK has
     * 512 set gives false, so icon buttons are used.
     */
    fun isInviteMode(): Boolean {
        if (voipSdk.isVoipIdle()) {
            val f = BitFlags.hasFlag(voipSdk.getCallFlags(), 134217728)
            val f1 = BitFlags.hasFlag(getSdkOrDefault().getCallFlags(), 512)
            if (!f && !f1) {
                return true
            }
        }
        return false
    }

    companion object {
        private val sharedTime = Time()

        /**
         * Result codes: 504 with no network, 0 once a working call is answered, 404 with the
         * activity finished when no appointment is stored; otherwise the result arrives later from
         * AnswerCallCallback. The value returned by callback is ignored.
         */
        fun answerCall(activity: Activity?, callback: (Int, String) -> Any) {
            if (!NetworkUtil.isNetworkConnected()) {
                // 无网络
                Logger.error("MeetingDesktopInviteFragment", "answerCall ignore, no network")
                callback(504, "fail: no network")
                return
            }
            val session = CallSessionManager.getCurrentSession()
            if (session.isVoipWorking()) {
                // 正在进行中
                Logger.error("MeetingDesktopInviteFragment", "answerCall")
                // The callback reports success right after this call returns, without waiting for
                // the call to connect.
                session.answerCall(false)
                callback(0, "ok: answerCall")
            } else {
                // 以重入的参数加入会议
                val params = session.getMeetingAppoint()
                if (params == null) {
                    Logger.error("MeetingDesktopInviteFragment", "answerCall finish, no meeting")
                    callback(404, "fail: no meeting")
                    activity?.finish()
                } else {
                    Logger.error("MeetingDesktopInviteFragment", "answerCall reenter, meetingId=${params.meetingId}, providerType=${params.providerType}")
                    // The appointment lookup is asynchronous; answerCall returns before
                    // AnswerCallCallback runs.
                    PvMergeService.getInstance().getMeetingAppointInfo(
                        params.meetingId,
                        params.providerType,
                        AnswerCallCallback(activity, session, callback)
                    )
                }
            }
        }

        /**
         * Joins only when the fetch succeeded and appoint.status is 1; a nonzero errorCode, a
         * parse failure or any other status shows the unavailable toast and reports 410 with the
         * original errorCode in the message.
         */
        class AnswerCallCallback(
            private val activity: Activity?,
            private val session: AbstractVoipSdkApi,
            private val callback: (Int, String) -> Any): ICommonPbDataCallback {
            override fun onResult(errorCode: Int, errMsg: String?, data: ByteArray?) {
                var callbackOk = false
                if (errorCode == 0) {
                    try {
                        val appoint = VoipConference.StartMeetingAppointRsp.parseFrom(data).appoint
                        //状态检查
                        if (appoint.status == 1) {
                            // joinMeeting receives lifecycle hooks: a progress dialog with values
                            // 200 and 3000 on start, and on error a member-change event plus
                            // dismissal of that dialog, both posted to the UI thread.
                            MeetingLimits.joinMeeting(
                                    appoint.meetingId,
                                    appoint.providerType,
                                    object : LifecycleCallback2 {
                                        override fun onCreateStart() {
                                            if (activity is SuperActivity) {
                                                activity.showProgress(WwUtil.getString(StringRes.joining_meeting), 200, 3000)
                                            }
                                        }

                                        override fun onError(errorCode: Int, errMsg: String?) {
                                            ThreadUtil.runOnUiThread(Runnable {
                                                this@AnswerCallCallback.session.dispatchEvent(VoipEvent.STATE_MEMBER_CHANGE)
                                                if (activity is SuperActivity) {
                                                    activity.dismissProgress()
                                                }
                                            })
                                        }
                                    }
                            )
                            // Success is reported as soon as joinMeeting is called, not when the
                            // join completes; a later onError does not call callback again.
                            callback(0, "ok: reenter")
                            callbackOk = true
                        }
                    } catch (error: Throwable) {
                        Logger.errorWithCause("MeetingDesktopInviteFragment", "bindAnswerCallButton isNotEndCallByUser onClick error", error)
                    }
                }
                if (!callbackOk) {
                    ToastUtil.showToast(StringRes.meeting_unavailable, 0)
                    Logger.error("MeetingDesktopInviteFragment", "bindAnswerCallButton isNotEndCallByUser onClick finish")
                    callback(410, "fail: maybe finish [$errorCode]")
                }
            }
        }
    }
}
