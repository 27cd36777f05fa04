/*
 * Shows an incoming meeting invitation built from a ring message carried in the launching intent,
 * and lets the user slide to join or tap to reject. initData parses the ring message, registers
 * for ring events, starts a join check and a login, and initView wires the slide and reject
 * controls and fills the texts through refreshViews. Sliding sets pendingFinish and schedules
 * actionFinish, so the page closes on the next resume, on the enter-meeting callback or after the
 * delay. userOperationTriggerMeetingReport is shared by the exit paths, so finish stops the ring
 * and reports on its own only when nothing earlier set the flag. Ring events close the page when
 * they match this meeting's ID, or unconditionally for a forced finish.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import com.google.protobuf.nano.MessageNano
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ncorti.slidetoact.SlideToActView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TmMeetingJoinCheckReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TmMeetingJoinCheckRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingBaseInfo
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingRingMsg
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingUIInfo
import com.tencent.wework.launch.api.ILaunch
import com.tencent.wework.meeting.tencent_meeting.model.TencentMeetingInviteParam
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingPluginApi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import java.util.Locale
import unnamed.AnimRes
import unnamed.AppConfig
import unnamed.LayoutRes
import unnamed.Logger3
import unnamed.EnterMeetingResultListener as MeetingEnterListener
import unnamed.MeetingForeBackgroundWatchDog
import unnamed.MeetingRingManager
import unnamed.MeetingUserSuffixUtil
import unnamed.StringRes
import unnamed.StringUtil
import unnamed.StringUtils
import unnamed.ThreadUtil
import unnamed.ViewIds
import unnamed.getTencentMeeting

@SwipeBackAttribute(1)
class MeetingInviteCallActivity : SuperActivity(), MeetingEnterListener {

    /**
     * 是否触发过埋点，防止Exception Finish没有埋点
     */
    private var userOperationTriggerMeetingReport: Boolean = false

    private val TAG = "MeetingInviteCallActivity"
    /**
     * Registered in initData and unregistered in onDestroy with the same array, and onTPFEvent
     * matches this single topic string.
     */
    private val TOPICS = arrayOf("EVENT_TOPIC_TENCENT_MEETING_RING")
    /**
     * Stays 0 until onCreate stores the creation time, and onBackClick measures its 60 second
     * window from this value.
     */
    private var pageCreateTime = 0L

    companion object {
        @JvmStatic
        fun createIntent(context: Context, param: TencentMeetingInviteParam): Intent {
            val intent = Intent(context, MeetingInviteCallActivity::class.java)
            param.attachTo(intent)
            return intent
        }
    }

    /**
     * A plain tap on the slider gives a short 15 ms vibration, while a completed slide gives 150
     * ms in SlideListener.
     */
    class VibrateClickListener(
        private val slideView: SlideToActView,
        private val activity: MeetingInviteCallActivity
    ) : View.OnClickListener {

        override fun onClick(p0: View?) {
            activity.vibrate(slideView.context, 15)
        }
    }

    /**
     * One instance serves as both the completion listener and the animation listener; only the
     * completion-animation start and the completion itself do any work.
     */
    class SlideListener(
        private val slideView: SlideToActView,
        private val activity: MeetingInviteCallActivity
    ) :
        SlideToActView.OnSlideCompleteListener,
        SlideToActView.OnSlideToActAnimationEventListener {

        override fun onSlideCompleteAnimationStarted(
            view: SlideToActView,
            f: Float
        ) {
            activity.vibrate(view.context, 150)
        }

        override fun onSlideCompleteAnimationEnded(view: SlideToActView) {
        }

        override fun onSlideResetAnimationStarted(view: SlideToActView) {
        }

        override fun onSlideResetAnimationEnded(view: SlideToActView) {
        }

        /**
         * Sets the flag before anything can call finish, so finish does not report the ring a
         * second time. The meeting ID falls back to 0 when no meeting was parsed.
         */
        override fun onSlideComplete(view: SlideToActView) {
            activity.userOperationTriggerMeetingReport = true
            MeetingRingManager.stopRingAndReport(
                activity.ringMsg,
                1,
                0
            )
            TencentMeetingPluginApi.enterMeetingByCode(
                slideView.context,
                activity.meeting?.meetingCode,
                activity.meeting?.meetingId ?: 0,
                0
            )
            // Makes onResume hide and close the page, makes the login callback restart the timer,
            // and makes the ring event handlers ignore later events.
            activity.pendingFinish = true
            activity.overridePendingTransition(
                AnimRes.transitionAnim,
                AnimRes.transitionAnim
            )
            (slideView.context as? SuperActivity)?.showProgress(
                "",
                3000,
                3000
            )
            // Removing before posting keeps a single pending actionFinish and restarts its 5000 ms
            // countdown from now. This is the fallback close if neither onEnterMeeting nor
            // onResume ends the page first.
            ThreadUtil.removeCallbacks(activity.actionFinish)
            ThreadUtil.postDelayed(activity.actionFinish, 5000)

            SS.alert.report(
                "alert_meeting_enter",
                0,
                activity.meeting?.meetingCode
            )

        }
    }

    /**
     * Closes the page for any errCode, success or not, as long as it is not already finishing; the
     * error values are only logged.
     */
    override fun onEnterMeeting(errCode: Int, errArgs1: String?, errArgs2: String?) {
        if (!isFinishing) {
            Logger3.logValues(TAG, "onEnterMeeting pendingFinish:", pendingFinish, errCode, errArgs1, errArgs2)
            finish()
        }
    }

    /**
     * Readable from SlideListener, which needs the meeting code and ID to enter the meeting, but
     * only this class assigns it.
     */
    var meeting: TxhyMeetingBaseInfo? = null
        private set
    private var uiinfo: TxhyMeetingUIInfo? = null
    /**
     * Null until the asynchronous CheckMeetingJoin request in initData completes.
     */
    var joinCheckRsp: TmMeetingJoinCheckRsp? = null
    /**
     * Set only in onSlideComplete and never cleared.
     */
    private var pendingFinish = false

    var ringMsg: TxhyMeetingRingMsg? = null
        private set

    /**
     * Sets the flag first, so that when finishAfterTransition ends in finish, the fallback report
     * in finish is skipped. The same codes 2 and 1 are passed here as in that fallback.
     */
    private fun userReject() {
        Logger3.logMessage(TAG, "UserReject")
        // 代表用户点击了拒绝接听 触发的finish 并上报拒绝接听
        userOperationTriggerMeetingReport = true
        MeetingRingManager.stopRingAndReport(
            ringMsg,
            2,
            1
        )
        finishAfterTransition()

        SS.alert.report(
            "alert_meeting_no",
            0,
            meeting?.meetingCode
        )

    }

    /**
     * Kept as one Runnable instance so that removeCallbacks can cancel it before reposting and in
     * onDestroy.
     */
    private val actionFinish = Runnable {
        Logger3.logValues(TAG, "actionFinish pendingFinish:", pendingFinish)
        finish()
    }

    /**
     * Sets the content view itself and returns null instead of handing back an inflated view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
        setContentView(LayoutRes.activityMeetingInviteCall)
        return null
    }

    /**
     * refreshViews reads uiinfo, so the texts show ring data only if initData has already parsed
     * the ring message.
     */
    override fun initView() {
        super.bindView()
        adjustSystemStatusBar(true, 0, false)
        initSlideView()
        initRejectButton()
        refreshViews()
        MeetingForeBackgroundWatchDog.instance.start()

        SS.alert.report(
            "alert_meeting_on",
            0,
            meeting?.meetingCode
        )

        SS.reportEvent(79506198, "meeting_before_alert_clear", 0, "")
    }

    /**
     * When the current ring has no meeting ID, or an ID of 0, and the special scene is not
     * allowed, finish is called but the rest of this method still runs.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        SS.reportEvent(
            79506494, "voip_calling_page_shown", 1, "tx_meeting"
        )

        ILaunch.get().delayedActivityQueue.remove(1001)
        // 处理的为特殊场景
        if (MeetingRingManager.getCurrentRingMsg()?.meetingInfo?.meetingId == null
            || MeetingRingManager.getCurrentRingMsg()?.meetingInfo?.meetingId == 0L
        ) {
            Logger3.logDetail(TAG, "initData", "special scene")
            if (!AppConfig.isSpecialSceneAllowed()) {
                finish()
            }
            SS.reportEvent(79506198, "meeting_ring_page_special_scene", 0, "")
        }
        // The ring message used from here on comes from the intent, not from MeetingRingManager;
        // meeting and uiinfo stay null if it cannot be parsed.
        ringMsg = TencentMeetingInviteParam.parseRingMsg(intent)
        meeting = ringMsg?.meetingInfo
        uiinfo = ringMsg?.uiInfo

        // Must be matched by the unregister call in onDestroy with the same topics.
        WwUtil.getEventCenter().register(this, *TOPICS)
        // A missing ring message yields meetingId 0 and an empty meetingCode in the request.
        val req = TmMeetingJoinCheckReq().also {
            it.meetingId = ringMsg?.meetingInfo?.meetingId ?: 0
            it.meetingCode = ringMsg?.meetingInfo?.meetingCode ?: ""
            it.scene = 0
        }
        MeetingPluginService.getService()?.CheckMeetingJoin(req)?.done {
            Logger3.logMessage(TAG, "checkMeetingJoin inaccessibleReason", it.inaccessibleReason)
            joinCheckRsp = it
        }
        TencentMeetingPluginApi.requestBluetoothPermission(this) {
        }
        try {
            // The always callback runs whatever the login outcome. If the user has already slid,
            // the 5 second close timer restarts from the moment the login settles. Any exception
            // thrown while starting the login is swallowed.
            getTencentMeeting().Login<MessageNano>().always { state, result, reject ->
                Logger3.logDetail(TAG, "initData preloadSDK Login", pendingFinish)
                if (pendingFinish) {
                    ThreadUtil.removeCallbacks(actionFinish)
                    ThreadUtil.postDelayed(actionFinish, 5000)
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * If the view is not found, no listener is set and the reject path is unreachable from the UI.
     */
    fun initRejectButton() {
        findViewById<ConfigurableTextView>(ViewIds.rejectButton)?.let {
            it.setOnClickListener {
                userReject()
            }
        }
    }

    /**
     * If the slider is not found, none of the join or vibration listeners are attached.
     */
    fun initSlideView() {
        findViewById<SlideToActView>(ViewIds.slideToActView)?.let {
            val listener = SlideListener(it, this)
            it.onSlideCompleteListener = listener
            it.onSlideToActAnimationEventListener = listener
            // Sound effects are turned off, so a tap on the slider gives only the vibration.
            it.isSoundEffectsEnabled = false
            it.setOnClickListener(VibrateClickListener(it, this))
        }
    }

    /**
     * Any exception from the vibrator service is printed and ignored, so a failed vibration never
     * interrupts sliding.
     */
    fun vibrate(
        context: Context,
        ms: Long
    ) {
        try {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator?.vibrate(ms)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a source suffix whose colour comes from colorInfo, with a "#" prefix added when
     * missing. For example, "FF0000" becomes "#FF0000" and colours the whole suffix red, while
     * "#1A2B3C" is used as it is. An empty colorInfo leaves the text plain. An unparsable colour
     * throws inside Color.parseColor, which is caught, so the text stays plain.
     */
    fun refreshViews() {
        val sourceInfo = StringUtils.bytesToString(uiinfo?.host?.sourceInfo)
        val spannableString = SpannableString(sourceInfo)
        var colorInfo = StringUtils.bytesToString(uiinfo?.host?.colourInfo)
        Logger3.logMessage(TAG, "sourceInfo", spannableString)
        Logger3.logMessage(TAG, "colorInfo", colorInfo)
        if (!StringUtil.isEmpty(colorInfo)) {
            if (!colorInfo.startsWith("#")) {
                colorInfo = TextUtils.concat("#", colorInfo) as String
            }
            try {
                val color = Color.parseColor(colorInfo)
                val colorSpan = ForegroundColorSpan(color)
                // The span covers the whole suffix, from 0 to its length, and is inclusive at the
                // end, so text inserted at the end would take the same colour.
                spannableString.setSpan(colorSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            } catch (e: Exception) {
            }
        }

        (findViewById(ViewIds.inviteTitle) as ConfigurableTextView).let {
            // Types 1 and 2 use fixed titles, and type 3 puts the inviter name followed by the
            // coloured suffix into the format string. Any other type, or no uiinfo, leaves the
            // title as the layout defines it.
            when (uiinfo?.uiType) {
                1 -> {
                    it.text = WwUtil.getString(StringRes.inviteTitleUiType1)
                }
                2 -> {
                    it.text = WwUtil.getString(StringRes.inviteTitleUiType2)
                }
                3 -> {
                    it.text = MeetingUserSuffixUtil.format(
                        Locale.US,
                        WwUtil.getString(StringRes.inviteTitleUiType3),
                        TextUtils.concat(uiinfo?.inviter?.name, spannableString)
                    )
                }
                else -> {
                }
            }
            // Makes the lambda end in Unit rather than in the when expression.
            Unit
        }
        (findViewById(ViewIds.meetingTheme) as ConfigurableTextView).let {
            it.text = uiinfo?.theme
        }
        (findViewById(ViewIds.inviteSubtitle) as ConfigurableTextView).let {
            // Type 3 names the host, and every other type names the inviter. For those,
            // createByApp picks the app string only when it is exactly true, so a null inviter
            // counts as false.
            it.text = if (uiinfo?.uiType == 3) {
                MeetingUserSuffixUtil.format(
                    Locale.US,
                    WwUtil.getString(StringRes.inviteSubtitleHost),
                    TextUtils.concat(uiinfo?.host?.name, spannableString)
                )
            } else {
                if (uiinfo?.inviter?.createByApp == true) {
                    MeetingUserSuffixUtil.format(
                        Locale.US,
                        WwUtil.getString(StringRes.inviteSubtitleApp),
                        TextUtils.concat(
                            uiinfo?.inviter?.name,
                            spannableString
                        )
                    )
                } else {
                    MeetingUserSuffixUtil.format(
                        Locale.US,
                        WwUtil.getString(StringRes.inviteSubtitleInviter),
                        TextUtils.concat(
                            uiinfo?.inviter?.name,
                            spannableString
                        )
                    )
                }
            }
        }
        (findViewById(ViewIds.attendeeNum) as ConfigurableTextView).let {
            // Formatted with Locale.US, so the number does not follow the device locale's digits.
            it.text = String.format(Locale.US, WwUtil.getString(StringRes.subtitleNumWithDivUnit), uiinfo?.attendeeNum)
        }
    }

    /**
     * Finishes the page that no user action, matching event or reject has claimed, such as a
     * special-scene finish, a 1003 event, the enter callback or a plain back press. In those cases
     * the ring is stopped and reported here with codes 2 and 1. The transition is overridden after
     * super.finish so the exit uses the same animations as the entry.
     */
    override fun finish() {
        Logger3.logMessage(TAG, "finish")
        if (!userOperationTriggerMeetingReport) {
            Logger3.logMessage(TAG, "Exception Finish")
            userOperationTriggerMeetingReport = true
            MeetingRingManager.stopRingAndReport(
                ringMsg,
                2,
                1
            )
        }
        super.finish()
        overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
    }

    /**
     * Back presses within the first 60 000 ms are ignored. For example, a press at 30 s does
     * nothing, while a press at 61 s reaches super.onBackClick.
     */
    override fun onBackClick() {
        // 页面创建超过60秒后才响应返回
        if (System.currentTimeMillis() - pageCreateTime > 60 * 1000) {
            super.onBackClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageCreateTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        ThreadUtil.removeCallbacks(actionFinish)
        WwUtil.getEventCenter().unregister(this, *TOPICS)
    }

    override fun onPause() {
        super.onPause()
        // The ring is paused while the page is not in the foreground, and onResume resumes it.
        MeetingRingManager.pauseRing()
    }

    override fun onResume() {
        super.onResume()
        MeetingRingManager.resumeRing()

        // 已进入会议时隐藏页面并关闭
        if (pendingFinish) {
            Logger3.logValues(TAG, "onResume pendingFinish:", pendingFinish)
            try {
                window.decorView.visibility = View.INVISIBLE
            } catch (e: Throwable) {
            }
            finish()
        }
    }

    /**
     * Only the ring topic is handled. Codes 1002 and 1000 close the page only when the event's
     * meeting ID equals this page's, and 1003 closes it for any meeting. All three are ignored
     * once the user has slid to join.
     */
    override fun onTPFEvent(
        topic: String?,
        what: Int,
        arg1: Int,
        arg2: Int,
        obj: Any?
    ) {
        super.onTPFEvent(topic, what, arg1, arg2, obj)
        when (topic) {
            "EVENT_TOPIC_TENCENT_MEETING_RING" -> {
                when (what) {
                    1002 -> {
                        Logger3.logMessage(
                            TAG,
                            "MSG_CODE_OTHER_DEVICE_HANDLED"
                        )
                        if (!pendingFinish && obj is TxhyMeetingRingMsg) {
                            Logger3.logMessage(
                                TAG,
                                "MSG_CODE_OTHER_DEVICE_HANDLED",
                                "meetingId",
                                ringMsg?.meetingInfo?.meetingId,
                                "meetingId",
                                obj.meetingInfo.meetingId
                            )
                            // A null ringMsg compares as not equal, so the page stays open. On a
                            // match the flag is set first, so finish does not report the ring
                            // itself.
                            if (ringMsg?.meetingInfo?.meetingId == obj.meetingInfo.meetingId) {
                                // 其他终端已处理，关闭页面
                                userOperationTriggerMeetingReport = true
                                finish()
                            } else {
                                // An event for a different meeting is only logged with an empty
                                // message and the page stays open.
                                Logger3.logMessage(TAG, "")
                            }
                        }
                    }

                    1000 -> {
                        Logger3.logMessage(
                            TAG,
                            "MSG_CODE_WAIT_TIME_OUT"
                        )
                        if (!pendingFinish && obj is TxhyMeetingRingMsg) {
                            Logger3.logMessage(
                                TAG,
                                "MSG_CODE_WAIT_TIME_OUT",
                                "meetingId",
                                ringMsg?.meetingInfo?.meetingId,
                                "meetingId",
                                obj.meetingInfo.meetingId
                            )
                            // Same ID match as for 1002: a null ringMsg or a different meeting
                            // leaves the page open, and a match closes it without the fallback
                            // report in finish.
                            if (ringMsg?.meetingInfo?.meetingId == obj.meetingInfo.meetingId) {
                                userOperationTriggerMeetingReport = true
                                finish()
                            }
                        }
                    }

                    1003 -> {
                        Logger3.logMessage(
                            TAG,
                            "MSG_CODE_FORCE_FINISH_MEETING_RING"
                        )
                        // The flag is not set here, so finish stops the ring and reports it with
                        // codes 2 and 1.
                        if (!pendingFinish) {
                            finish()
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
