/*
 * Drives the ring for one incoming meeting at a time. Merge notifications from the PV merge
 * service are filtered by age, ring messages are preloaded, checked locally for a busy state and
 * then checked by the server, and an accepted ring becomes currentRingMsg. Accepting a ring opens
 * the invite screen, schedules ringTimeoutTask to start sound or vibration after 1000 ms, and
 * queues a what=1 handler message that stops and reports the ring after getTimeoutMs. Cancel
 * messages of type 11 or 12 for the current meeting mark it handled and tear everything down
 * through stopRingAndTimeout. Nothing arrives until registerPvMergeObserver has added
 * pvMergeObserver.
 */
package unnamed

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.os.Vibrator
import android.text.TextUtils

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.CheckTxhyMeetingReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.CheckTxhyMeetingRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingRingActionReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingRingActionRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingRingMsg
import com.tencent.wework.foundation.model.pb.WwPvmerge.PVMergeMsg
import com.tencent.wework.foundation.observer.IPVMergeServiceObserver
import com.tencent.wework.meeting.tencent_meeting.controller.MeetingInviteCallActivity
import com.tencent.wework.meeting.tencent_meeting.model.TencentMeetingInviteParam
import com.tencent.wework.meeting.tencent_meeting.util.MeetingMissedCallNotificationUtil
import com.tencent.wework.meeting.tencent_meeting.util.StatusCheckUtil
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingPluginApi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.MeetingPluginService

import org.jdeferred.AlwaysCallback
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

object MeetingRingManager {

    /**
     * Keyed by meeting id; in this object it is read only by containsMeetingId.
     */
    private val ringMsgsById: MutableMap<Long, TxhyMeetingRingMsg> = mutableMapOf()

    /**
     * The single ring player shared by startRing, pauseRing and stopRingAndTimeout, so play and
     * stop always act on the same instance.
     */
    private var ringPlayer = VoipManager.get().createRingPlayer()
    /**
     * The ring currently shown. It is non-null from a successful server check until
     * stopRingAndTimeout clears it, and comparing meeting ids against it decides whether cancels,
     * timeouts and delayed invite checks apply.
     */
    private var currentRingMsg: TxhyMeetingRingMsg? = null
    /**
     * Set false when a ring is accepted and true when a cancel for the current meeting arrives.
     * RingTimeoutTask reads it, so a ring cancelled within its first second never starts sound.
     */
    private var handled: Boolean = false
    /**
     * Main-looper handler that carries both ringTimeoutTask and the what=1 give-up message. On
     * what=1 it broadcasts a ring event and, only if the message's meeting is still current, stops
     * the ring and reports it with 2, 2. Returning false lets the Handler's default handleMessage
     * run as well, which does nothing for a Handler built from a callback.
     */
    private var handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 1) {
            Logger3.info("TencentMeetingObserver", "handlerWaitTimeOut")
            WwUtil.getEventCenter().sendEvent(
                "EVENT_TOPIC_TENCENT_MEETING_RING",
                1000,
                2,
                2,
                message.obj
            )
            // The message carries its own ring, so a timeout whose meeting id no longer matches
            // currentRingMsg leaves a newer ring alone.
            if (isCurrentRingMeeting(message.obj as TxhyMeetingRingMsg)) {
                stopRingAndReport(message.obj as TxhyMeetingRingMsg, 2, 2)
            }
        }
        false
    }
    /**
     * One instance is reused so that handler.removeCallbacks in stopRingAndTimeout can find and
     * cancel the copy that was posted.
     */
    private var ringTimeoutTask = RingTimeoutTask()

    /**
     * The same listener instance is passed to requestAudioFocus and abandonAudioFocus, and the
     * abandon call matches on that listener.
     */
    private val audioFocusListener = AudioFocusListener()

    /**
     * Only onRecvMergeNotify does any work; every other callback in this observer is empty.
     */
    private var pvMergeObserver: IPVMergeServiceObserver = object : IPVMergeServiceObserver {
        override fun onAyncGetConvPvActiveRoomInfoCallback(
            convId: Long,
            data: ByteArray?,
            deviceId: String?
        ) {

        }

        override fun onRecvMergeNotify(pvMsgItem: ByteArray?) {
            Logger3.info("TencentMeetingObserver", "onRecvMergeNotify")
            try {
                if (pvMsgItem != null) {

                    // A parse failure throws into the catch below, so a malformed payload is
                    // logged and dropped.
                    var pvMergeMsg = PVMergeMsg.parseFrom(pvMsgItem)
                    val msgType = pvMergeMsg.msgtype
                    Logger3.info("TencentMeetingObserver", "onRecvMergeNotify MsgType", msgType)

                    // Messages older than 45 by the estimated server clock are dropped. For
                    // example, a server time of 1000 and a timestamp of 950 give 50, which exceeds
                    // 45, so nothing rings; a timestamp of 960 gives 40 and processing continues.
                    var serverTime = ConversationManager2.get().estimateCurrentServerTime()
                    if (serverTime - pvMergeMsg.timestamp > 45) {
                        Logger3.info(
                            "TencentMeetingObserver",
                            "onRecvMergeNotify",
                            "TimeOut",
                            pvMergeMsg.timestamp
                        )
                        return
                    }

                    // 会议铃声消息，先预加载再处理
                    if (msgType == 13) {
                        // Preloading runs first; handlePvRingMsg is then called once, from either
                        // the preload callback or the 10000 ms timeout.
                        preloadRingMsg(pvMergeMsg)
                        return
                    }

                    // Types 11 and 12 end a ring. The event is broadcast for any meeting, but
                    // local teardown happens only when the meeting id matches currentRingMsg.
                    if (msgType == 12 || msgType == 11) {

                        var ringMsg = TxhyMeetingRingMsg.parseFrom(pvMergeMsg.txhydata)

                        WwUtil.getEventCenter().sendEvent(
                            "EVENT_TOPIC_TENCENT_MEETING_RING",
                            1002,
                            0,
                            0,
                            ringMsg
                        )

                        if (isCurrentRingMeeting(ringMsg)) {
                            // handled is set before teardown, so RingTimeoutTask, if it runs
                            // anyway, returns without starting sound.
                            setHandled(true)
                            stopRingAndTimeout()
                        }
                    }
                }

            } catch (excp: Exception) {
                Logger3.error("TencentMeetingObserver", "onRecvMergeNotify", excp.toString())
            }
        }

        override fun onRecvMeetingAppointChangeMsgNotify(meetingAppointChangeNotify: ByteArray?) {

        }

        override fun onRecvMeetingControlApplyMsgNotify(pvControlApplyMsg: ByteArray?) {

        }

        override fun onRecvMeetingControlMsgNotify(pvControlMsg: ByteArray?) {

        }

        override fun onRecvOpenThirdMeetingNotify(openAppMeetingAppoint: ByteArray?) {

        }

        override fun onRecvPVMergeAcceptNotify(sdkBuff: ByteArray?) {

        }

        override fun onRecvPVMergeAddNotify(
            memberList: ByteArray?,
            inviteVid: Long,
            invitetype: Int,
            sdkBuff: ByteArray?,
            localInterior: Boolean
        ) {

        }

        override fun onRecvPVMergeCreateNotify(
            memberList: ByteArray?,
            createVid: Long,
            invitetype: Int,
            sdkBuff: ByteArray?,
            concreatetype: Int,
            localInterior: Boolean
        ) {

        }

        override fun onRecvPVMergeMissCallDataNotify(missData: ByteArray?) {

        }

        override fun onRecvPVMergeMissCallNotify(convId: Long, timestamp: Int, wordingBuff: ByteArray?, sdkBuff: ByteArray?) {

        }

        override fun onRecvPVMergeRejectNotify(sdkBuff: ByteArray?) {

        }

        override fun onRecvPvMergeRoomStatusChangeNotify(convId: Long) {

        }
    }

    /**
     * Client id from the last registerPvMergeObserver call, used to skip repeat registrations.
     */
    private var lastClientId = ""

    /**
     * The configuration value is read and logged only. The result is false, so showNotification
     * always continues past this check.
     */
    fun isLocalPushInValid(): Boolean {
        var config = AppServiceProvider.get().getSaasConfigOptionBooleanValue("is_force_show_meeting_local_push")
        Logger3.info("TencentMeetingObserver", "isLocalPushInValid", config, Application.getPushType())
        return false
    }

    /**
     * Push types 2 and 3 each read their own config flag, and every other push type returns false.
     * A false result makes RingTimeoutTask play the full ring instead of only vibrating.
     */
    fun isPushRingEnabled(): Boolean {
        return when (Application.getPushType()) {
            // Xiaomi
            2 -> AppServiceProvider.get().getConfigOptionBooleanValue("is_xiaomi_support_push_ring")
            // HWPush
            3 -> AppServiceProvider.get().getConfigOptionBooleanValue("is_huawei_support_push_ring")
            else -> false
        }
    }

    /**
     * Busy when any of these holds: the create-right check is not FREE, the meeting plugin reports
     * a meeting, the invite screen or a VoIP call screen is on top, or an iLink meeting is
     * running. handlePvRingMsg runs a narrower test before the server check, and this full test is
     * applied after it.
     */
    fun isBusyInCall(): Boolean {
        // 当前有会议，有两方通话
        return StatusCheckUtil.checkHasCreateRight(false) != StatusCheckUtil.FREE || TencentMeetingPluginApi.isInMeeting()
                || WwUtil.getTopActivity() is MeetingInviteCallActivity
                || VoipManager.get().isVoipCallActivity(WwUtil.getTopActivity()) ||
                MeetingManager.get().isInILinkMeeting
    }

    fun hasNoCurrentRing(): Boolean {
        return currentRingMsg == null;
    }

    fun isHandled(): Boolean {
        return handled
    }

    /**
     * Fills the ring-theme string with the host name, or with an empty string when uiInfo or host
     * is missing.
     */
    private fun buildRingTitle(msg: TxhyMeetingRingMsg):CharSequence{
        val host = msg.uiInfo?.host
        val notifyTitle : CharSequence = if (host != null) {
            WwUtil.getString(R.string.tencent_meeting_ring_theme, host.name)
        } else {
            WwUtil.getString(R.string.tencent_meeting_ring_theme, "")
        }
        return notifyTitle
    }

    /**
     * The whole ring message is serialized into the invite parameter with the source tag
     * pendingIntent, so the screen opened from the notification receives the same message.
     */
    private fun buildRingIntent(msg: TxhyMeetingRingMsg):Intent{
        // 填充意图
        val activity = MeetingInviteCallActivity.createIntent(
            WwUtil.APPLICATION_CONTEXT, TencentMeetingInviteParam(
                MessageNano.toByteArray(msg), "pendingIntent"
            )
        )
        return activity
    }

    /**
     * Builds the high-priority, ongoing call notification; tapping it and its full-screen intent
     * both open the given intent. The promise is resolved before it is returned, so a done
     * callback attached afterwards, as in showNotification, runs at once with the built
     * notification.
     */
    fun buildRingNotification(
        title: CharSequence?,
        content: CharSequence?,
        ticker: CharSequence?,
        intent: Intent?,
        needTicker: Boolean
    ): Promise<Notification, Void, Void> {

        val deferred = DeferredObject<Notification, Void, Void>()
        val manager = Notification.Builder(WwUtil.APPLICATION_CONTEXT)
        // The request code comes from uptime in milliseconds, so successive notifications normally
        // get different request codes and therefore separate PendingIntents.
        val pendingIntent = PendingIntentUtil.getActivity(
            WwUtil.APPLICATION_CONTEXT,
            SystemClock.uptimeMillis().toInt(),
            intent,
            134217728
        )
        Logger3.debug("TencentMeetingObserver","onCreateNotify", title, content);
        if (Build.VERSION.SDK_INT >= 23) {
            manager.setSmallIcon(R.drawable.icon_error)
        } else {
            manager.setSmallIcon(R.drawable.icon_error)
        }
        manager.setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setAutoCancel(true)
            .setPriority(Notification.PRIORITY_HIGH)
        // Visibility, category and group are applied only from SDK 21 on.
        if (WwUtil.getSdkVersion() >= 21) {
            manager.setVisibility(Notification.VISIBILITY_PUBLIC)
            manager.setCategory("call")
            manager.setGroup("voip")
        }
        if (needTicker) {
            manager.setTicker(ticker)
        }
        // Passing true marks the full-screen intent as high priority, so the system may launch the
        // invite screen directly instead of only posting the notification.
        manager.setFullScreenIntent(pendingIntent, true)
        // Channel setup is delegated to NotificationFactory and must happen before build().
        NotificationFactory.get().setVoipChannel(manager)
        deferred.resolve(manager.build())
        return deferred.promise()
    }

    /**
     * Silences sound and vibration only when the meeting push-close setting is on; otherwise it
     * only logs. currentRingMsg and the timers are left untouched, so resumeRing can restart the
     * ring.
     */
    fun pauseRing() {
        Logger3.info(
            "TencentMeetingObserver",
            "pauseRing, isCloseMeetingApnsPush=" + isCloseMeetingApnsPush()
        )
        if (isCloseMeetingApnsPush()) {
            ringPlayer.stop()
            stopVibrate()
        } else {
            Logger3.debug("TencentMeetingObserver", "pauseRing, isCloseMeetingApnsPush false")
        }
    }

    /**
     * Sends the action to the server only when the plugin service exists; without a service the
     * action is dropped. ReportDoneCallback and ReportFailCallback only log the outcome.
     */
    fun reportRingAction(msg: TxhyMeetingRingMsg?, actionType: Int, rejectReason: Int) {
        Logger3.info("TencentMeetingObserver", "reportMeetingRingAction", actionType, rejectReason)
        val service = MeetingPluginService.getService()
        if (service != null) {

            // 填充参数
            var req = TxhyMeetingRingActionReq()
            req.msg = msg;
            req.actiontype = actionType;
            req.rejectreason = rejectReason;

            service.ReportMeetingRingAction(req)?.done(ReportDoneCallback<TxhyMeetingRingActionRsp>(actionType, rejectReason))?.fail(
                ReportFailCallback<CgiError>(actionType, rejectReason))
        }
    }

    /**
     * Returns early once stopRingAndTimeout has cleared the ring, for example after the what=1
     * timeout fired. Vibration is cancelled first so that startRing does not stack a second
     * pattern on top of the first.
     */
    fun resumeRing() {
        Logger3.info("TencentMeetingObserver", "resumeRing")
        if (hasNoCurrentRing()) {
            Logger3.info("TencentMeetingObserver", "resumeRing failed, maybe timeout")
            return;
        }

        stopVibrate()
        startRing()
    }

    fun setCurrentRingMsg(msg: TxhyMeetingRingMsg?) {
        currentRingMsg = msg
    }

    fun setHandled(handled: Boolean) {
        this.handled = handled
    }

    /**
     * The title prefers uiInfo.theme and falls back to the host-based title, while the ticker is
     * always the host-based title.
     */
    fun showNotification(msg: TxhyMeetingRingMsg) {
        Logger3.info("TencentMeetingObserver", "showNotification")
        if (isLocalPushInValid()){
            Logger3.info("TencentMeetingObserver", "showNotification isLocalPushInValid")
            return;
        }
        val notifyTitle: CharSequence = msg.uiInfo?.theme ?: buildRingTitle(msg)

        var notifyTicker = buildRingTitle(msg)

        var notifyContent = WwUtil.getStringById(R.string.tencent_meeting_ring_text)

        // uiType values 1, 2 and 3 select alternative texts, and 3 also inserts the host name. Any
        // other value, or a missing uiInfo, keeps the default ring text.
        msg.uiInfo?.uiType.let {
            when (it) {
                1 -> notifyContent = WwUtil.getStringById(R.string.tencent_meeting_ring_majia)
                2 -> notifyContent = WwUtil.getStringById(R.string.tencent_meeting_ring_inmeeting)
                3 -> notifyContent =
                    WwUtil.getString(R.string.tencent_meeting_ring_starting, msg.uiInfo?.host?.name)
            }
        }

        var builder = buildRingNotification(
            notifyTitle,
            notifyContent,
            notifyTicker,
            buildRingIntent(msg),
            true
        )

        builder.done(NotificationDoneCallback)
    }

    /**
     * Requests audio focus before playback so that other audio is interrupted, then starts the
     * ring player and a looping vibration. Nothing happens while the app is in the background with
     * meeting push closed.
     */
    fun startRing() {
        Logger3.info("TencentMeetingObserver", "startRing")
        if (isBackgroundAndCloseRing()) return
        interruptOtherAudio()
        ringPlayer.play(true, true)

        // Vibration pattern: wait 500 ms, vibrate 800 ms, repeated
        val pattern = longArrayOf(500, 800, 500, 800)

        // Repeat index 0 restarts the pattern from its first entry, so the vibration loops until
        // stopVibrate cancels it.
        vibrate(pattern, 0)
    }

    /**
     * When the app is in the background, InviteDelayTask checks after 2000 ms and falls back to a
     * notification. Separately, if no main activity exists, the invite screen is queued as a
     * delayed task with a 1000 ms timeout, the main screen is launched, and the queue is cleared
     * after 5000 ms. Otherwise the invite screen starts at once from the given activity or the
     * application context.
     */
    fun startInviteActivity(activity: Activity?, msg: TxhyMeetingRingMsg) {
        Logger3.info("TencentMeetingObserver", "startTencentMeetingInviteActivity")
        val contextSrc = activity ?: WwUtil.APPLICATION_CONTEXT
        // This check does not return, so the launch logic below still runs in the background case.
        if (ActivityStackManager2.get().isBackground()) {
            Logger3.info("TencentMeetingObserver", "startTencentMeetingInviteActivity Background")
            // 回调回来，显示notification
            ThreadUtil.postDelayed(InviteDelayTask(msg), 2000)
        }


        if (ActivityStackManager2.get().getMainActivity() == null) {
            Logger3.warn("TencentMeetingObserver", "startActivity delay")
            //如果没有主页面的情况下，延迟启动通话页面，主界面启动以后在启动
            val intent = ActivityLaunchArgs.createLaunchIntent(true)
            val requestCode = 0

            //延迟启动通话页面
            val delayedTask = DelayedActivityLauncher.ActivityTask()
            delayedTask.timeout = 1000
            delayedTask.waitStartIntent = PendingIntentUtil.getActivity(
                WwUtil.APPLICATION_CONTEXT,
                requestCode,
                MeetingInviteCallActivity.createIntent(
                    contextSrc, TencentMeetingInviteParam(
                        MessageNano.toByteArray(msg), "notification"
                    )
                ),
                0
            )
            // DelayedQueueTask clears this whole queue 5000 ms later, including any other tasks
            // queued by then.
            ActivityStackManager2.get().getDelayedActivityQueue().add(delayedTask)
            // 启动主界面
            WwUtil.launchIntent(intent)
            //踢出队列
            ThreadUtil.postDelayed(DelayedQueueTask, 5000)
        } else {
            // 当前已经有了主界面，直接弹出通话界面提醒
            Logger3.info("TencentMeetingObserver", "startTencentMeetingInviteActivity directly")
            WwUtil.startActivity(
                contextSrc, MeetingInviteCallActivity.createIntent(
                    contextSrc, TencentMeetingInviteParam(
                        MessageNano.toByteArray(msg), "ringPage"
                    )
                )
            )
        }
    }

    /**
     * Vibration-only counterpart of startRing, used when push ringing is enabled. The same
     * background gate applies, and no audio focus is requested.
     */
    fun startVibrate() {
        if (isBackgroundAndCloseRing()) return
        // Vibration pattern: wait 500 ms, vibrate 800 ms, repeated
        val pattern = longArrayOf(500, 800, 500, 800)

        vibrate(pattern, 0)
    }

    /**
     * Removes every trace of the current ring: both pending handler entries, the sound, audio
     * focus, currentRingMsg, the VOIP/1000 notification and the vibration. handled is not reset
     * here; handleCheckRsp sets it false for the next ring.
     */
    fun stopRingAndTimeout() {
        Logger3.info("TencentMeetingObserver", "stopMeetingRingAndTimeOut")
        handler.removeMessages(1)
        handler.removeCallbacks(ringTimeoutTask)

        ringPlayer.stop()
        val am = WwUtil.APPLICATION_CONTEXT.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.abandonAudioFocus(audioFocusListener)
        // Clearing this makes isCurrentRingMeeting, resumeRing and InviteDelayTask treat the ring
        // as gone.
        currentRingMsg = null
        //删除通知
        NotificationHelper.cancel("VOIP", 1000)
        stopVibrate()
    }

    /**
     * Local teardown always happens first; the report is skipped only when msg is null.
     */
    fun stopRingAndReport(msg: TxhyMeetingRingMsg?, actionType: Int, rejectReason: Int) {

        Logger3.info("TencentMeetingObserver", "stopMeetingRingReportRingAction")

        stopRingAndTimeout()

        if (msg == null) {
            Logger3.info("TencentMeetingObserver", "stopMeetingRingReportRingAction NULL")
            return
        }

        reportRingAction(msg, actionType, rejectReason)

    }

    fun stopVibrate() {
        // When the vibrator service is missing, the cancel is skipped.
        var vibrator = WwUtil.APPLICATION_CONTEXT.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

        if (vibrator != null) {
            vibrator.cancel()
        }
    }

    /**
     * Uses the pattern form of Vibrator.vibrate, where repeat is the index to loop from, or -1 for
     * no repeat.
     */
    fun vibrate(pattern: LongArray, repeat: Int) {
        var vibrator = WwUtil.APPLICATION_CONTEXT.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

        if (vibrator != null) {
            vibrator.vibrate(pattern, repeat)
        }
    }

    /**
     * When isCheckRing is true, the busy action 2, 3 is reported and tracked; in either case a
     * missed-call notification is shown. RingCheckCallback passes rsp.ring, so the
     * server-confirmed busy path reports the action, while the onMeeting path only shows the
     * missed call.
     */
    fun handleExclusiveRing(msg: TxhyMeetingRingMsg, isCheckRing: Boolean) {
        Logger3.info("TencentMeetingObserver", "handlePvTencentMeetingRingNotify Exclusive")

        if (isCheckRing) {
            reportRingAction(msg, 2, 3)

            // 添加埋点
            SS.tracker.report("alert_meeting_busy")
        }

        MeetingMissedCallNotificationUtil.showMissedCallNotification(WwUtil.APPLICATION_CONTEXT, msg)
    }

    fun getCurrentRingMsg(): TxhyMeetingRingMsg? {
        return currentRingMsg
    }

    /**
     * The config value is in seconds: 30 gives 30000 ms, while 0 or a negative value falls back to
     * 45000 ms.
     */
    private fun getTimeoutMs(): Long {
        var timeout = EnterpriseMgrProvider.get().getSaasSystemInfo("tm_incall_timeout_limit")
        Logger3.info("TencentMeetingObserver", "tm_incall_timeout_limit", timeout);
        return if (timeout > 0) {
            timeout * 1000L
        } else {
            45000L
        }
    }

    /**
     * Entry point after preloading. When the local checks find another call, the ring is refused
     * at once and reported as busy with 2, 3. Otherwise the server decides through
     * CheckMeetingRing and RingCheckCallback. Without a plugin service nothing further happens,
     * and exceptions are caught and logged.
     */
    fun handlePvRingMsg(pvMergeMsg: PVMergeMsg) {
        Logger3.info("TencentMeetingObserver", "handlePvTencentMeetingRingNotify")
        try {
            // 解析的消息
            var ringMsg = TxhyMeetingRingMsg.parseFrom(pvMergeMsg.txhydata)

            //判断能够呼入 是否有创建会议权限 && 是否有会议
            if (StatusCheckUtil.checkHasCreateRight(false) != StatusCheckUtil.FREE || TencentMeetingPluginApi.isInMeeting()
                || ActivityStackManager2.get().peekActivity() is MeetingInviteCallActivity
                || VoipManager.get().isVoipCallActivity(WwUtil.getTopActivity())
            ) {
                Logger3.info("TencentMeetingObserver", "handlePvTencentMeetingRingNotify Exclusive")
                // 上报忙线
                reportRingAction(ringMsg, 2, 3)

                // 忙线埋点上报
                SS.tracker.report("alert_meeting_busy")
                return;
            }

            Logger3.info(
                "TencentMeetingObserver",
                "handlePvTencentMeetingRingNotify",
                "MeetingInfo",
                ringMsg?.meetingInfo.toString()
            )

            //服务端校验
            var service = MeetingPluginService.getService()
            if (service != null) {
                var msgReq = CheckTxhyMeetingReq()
                msgReq.txhydata = ringMsg;
                service.CheckMeetingRing(msgReq)?.done(RingCheckCallback<Any>(pvMergeMsg, ringMsg))?.fail(RingCheckFailCallback)
            }
        } catch (e: Exception) {
            Logger3.error("TencentMeetingObserver", "handlePvMergeMsgNotify Exception", e.message)
        }
    }

    /**
     * PreloadFlag is shared by the done callback and the 10000 ms timeout, so only the first of
     * them passes the message on to handlePvRingMsg. A throwable raised before the timeout is
     * posted ends this path with the message unprocessed.
     */
    private fun preloadRingMsg(pvMergeMsg: PVMergeMsg) {
        try {
            Logger3.debug("TencentMeetingObserver", "handlePvTencentMeetingRingNotifyPreload")
            var flag = PreloadFlag.create()
            val timeOutTask: PreloadTimeoutTask = PreloadTimeoutTask(flag, pvMergeMsg)
            @Suppress("UNCHECKED_CAST")
            (getTencentMeeting().preloadSDK<MessageNano>() as Promise<Any, Any, Void>).always(PreloadDoneCallback<Any?, Any?>(flag, timeOutTask, pvMergeMsg));
            ThreadUtil.postDelayed(timeOutTask, 10000)
        } catch (e: Throwable) {
        }
    }

    /**
     * Registration happens on init, or when the current profile is logged in. A non-init call that
     * repeats the last client id returns early. lastClientId is updated before the login check.
     */
    fun registerPvMergeObserver(clientId: String, isInit: Boolean) {
        var isLogin = AccountProvider.get().isCurrentProfileLogin()
        Logger3.info("TencentMeetingObserver", "isLogin", isLogin, "clientId", clientId, "accountOnInit", isInit)
        if (!isInit && TextUtils.equals(lastClientId, clientId)) return
        lastClientId = clientId

        if (isInit || isLogin){
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                .GetPvMergeService().addPvMergeServiceObserver(pvMergeObserver)

            Logger3.info("TencentMeetingObserver", "addPvMergeServiceObserver")
        }
    }

    /**
     * Requests lasting focus on the music stream. The result is only logged, and playback starts
     * whether or not focus was granted.
     */
    fun interruptOtherAudio() {
        val am = WwUtil.APPLICATION_CONTEXT.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val code = am.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,  //打断音频流
            AudioManager.AUDIOFOCUS_GAIN
        )
        Logger3.info("TencentMeetingObserver", "interruptOtherAppAudioStreamMusic", code == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
    }

    /**
     * True only when both hold: the app is in the background and meeting push is closed. startRing
     * and startVibrate then do nothing.
     */
    private fun isBackgroundAndCloseRing(): Boolean {
        val isBackground = ActivityStackManager2.get().isBackground()
        val isCloseApnsPush = AppServiceProvider.get().isCloseMeetingApnsPush
        Logger3.debug(
            "TencentMeetingObserver",
            "isBackgroundAndCloseRing, isBackground=$isBackground, isCloseApnsPush=$isCloseApnsPush"
        )
        return isBackground && isCloseApnsPush
    }

    fun isCloseMeetingApnsPush(): Boolean {
        return AppServiceProvider.get().isCloseMeetingApnsPush
    }

    /**
     * Compares meeting ids; a null notify message or no current ring gives false. When both sides
     * lack meetingInfo, null equals null and the result is true.
     */
    private fun isCurrentRingMeeting(notifyMsg: TxhyMeetingRingMsg?): Boolean {
        //针对会议id的处理
        if (notifyMsg == null) {
            Logger3.info(
                "TencentMeetingObserver",
                "isCurrentRingMeetingNotifyMsg null notify",
                currentRingMsg?.meetingInfo?.meetingId
            )
            return false
        }

        if (currentRingMsg == null) {
            Logger3.info(
                "TencentMeetingObserver",
                "isCurrentRingMeetingNotifyMsg null current",
                notifyMsg?.meetingInfo?.meetingId
            )
            return false
        }


        Logger3.info(
            "TencentMeetingObserver",
            "isCurrentRingMeetingNotifyMsg",
            "meetingId",
            currentRingMsg?.meetingInfo?.meetingId,
            "meetingId",
            notifyMsg?.meetingInfo?.meetingId
        )
        return currentRingMsg?.meetingInfo?.meetingId == notifyMsg.meetingInfo?.meetingId;
    }

    /**
     * A null or 0 id counts as contained; any other id is looked up in ringMsgsById.
     */
    fun containsMeetingId(meetingId:Long?): Boolean{
        if (meetingId == null || meetingId == 0L) return true;

        return ringMsgsById.containsKey(meetingId)
    }

    /**
     * Posted 1000 ms after a ring is accepted. It stays silent if a cancel already set handled,
     * only vibrates when push ringing is enabled for the push type, and otherwise plays the full
     * ring.
     */
    class RingTimeoutTask : Runnable {
        override fun run() {
            if (isHandled()) {
                return
            }
            if (isPushRingEnabled()) {
                Logger3.info("TencentMeetingObserver", "isLocalRingInValid")
                startVibrate()
            } else {
                startRing()
            }
        }
    }

    /**
     * Focus changes are only logged; losing focus does not stop the ring.
     */
    class AudioFocusListener : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            Logger3.info("TencentMeetingObserver", "onAudioFocusChange", focusChange)
        }
    }

    /**
     * Fallback for an invite screen launched from the background. After 2000 ms, if this ring is
     * still current and the top activity is not the invite screen, the ring notification is shown
     * instead.
     */
    class InviteDelayTask(var ringMsg: TxhyMeetingRingMsg) :
        Runnable {
        override fun run() { //如果返回时，没有电话邀请消息，就不再启动了
            if (ringMsg.meetingInfo?.meetingId !=
                currentRingMsg?.meetingInfo?.meetingId
            ) {
                Logger3.info(
                    "TencentMeetingObserver",
                    "startTencentMeetingInviteActivity Notification Check",
                    "meetingId",
                    currentRingMsg?.meetingInfo?.meetingId,
                    "meetingId",
                    ringMsg.meetingInfo?.meetingId
                )
                return
            }
            val act = ActivityStackManager2.get().peekActivity()
            if (act == null ||
                act !is MeetingInviteCallActivity
            ) {
                Logger3.info(
                    "TencentMeetingObserver",
                    "startTencentMeetingInviteActivity is isBackground showNotification",
                    "meetingId",
                    currentRingMsg?.meetingInfo?.meetingId,
                    "meetingId",
                    ringMsg.meetingInfo?.meetingId
                )
                showNotification(ringMsg)
            }
        }
    }

    /**
     * Runs on either outcome of preloadSDK. Whichever of this callback and PreloadTimeoutTask runs
     * first flips the flag and handles the message, and this path also removes the pending
     * timeout. For example, if the preload finishes at 3 s, the message is handled here and the
     * timeout is removed. If the preload hangs, the timeout handles it at 10 s, and a later
     * callback sees the flag set and does nothing.
     */
    class PreloadDoneCallback<D, R>(
        var flag: PreloadFlag<Any>,
        var task: Runnable,
        var ringMsg: PVMergeMsg
    ) : AlwaysCallback<Any, Any> {
        override fun onAlways(state: Promise.State?, resolved: Any?, reject: Any?) {
            if (!(flag.value as Boolean)) {
                flag.value = true
                Logger3.error(
                    "TencentMeetingObserver",
                    "handlePvTencentMeetingRingNotifyPreload preloadSDK callback",
                    state
                )
                ThreadUtil.removeCallbacks(task)
                MeetingRingManager.handlePvRingMsg(ringMsg)
            }
        }
    }

    /**
     * The timeout half of the preload race. It does not cancel the preload; the flag makes the
     * later callback a no-op.
     */
    class PreloadTimeoutTask(var flag: PreloadFlag<Any>, var ringMsg: PVMergeMsg) :
        Runnable {
        override fun run() {
            if (!(flag.value as Boolean)) {
                flag.value = true
                Logger3.error(
                    "TencentMeetingObserver",
                    "handlePvTencentMeetingRingNotifyPreload timeout"
                )
                MeetingRingManager.handlePvRingMsg(ringMsg)
            }
        }
    }

    /**
     * Clears the delayed-activity queue 5000 ms after startInviteActivity queued the invite
     * screen.
     */
    object DelayedQueueTask : Runnable {
        override fun run() {
            ActivityStackManager2.get().delayedActivityQueue.clear()
        }
    }


    /**
     * Posts the built notification under tag VOIP and id 1000, the same pair that
     * stopRingAndTimeout cancels.
     */
    object NotificationDoneCallback :
        DoneCallback<Notification?> {
        fun notifyRing(notification: Notification?) {
            Logger3.debug("TencentMeetingObserver", "notification real notify",
                    notification.toString())
            NotificationHelper.show(
                "VOIP",
                1000,
                notification
            )
        }

        override fun onDone(o: Notification?) {
            notifyRing(o)
        }
    }

    /**
     * Server check failures are counted under voip_message_handle_failed, the same key used when
     * the server declines a ring, and are logged; no ring starts.
     */
    object RingCheckFailCallback :
        FailCallback<CgiError> {
        fun logCheckFail(error: CgiError) {
            SS.reportKv(
                79506494,
                "voip_message_handle_failed",
                1L,
                "tx_meeting"
            )
            Logger3.info("TencentMeetingObserver", "CheckMeetingRing Fail", error.toString())
        }

        override fun onFail(o: CgiError) {
            logCheckFail(o)
        }
    }

    /**
     * Handles the server's answer. When ring is true, it repeats the age check, ignores a repeat
     * of the current meeting, and diverts a busy device to a notification plus a busy report;
     * otherwise it makes the ring current and starts the invite screen and both timers. When ring
     * is false, it counts a failure and shows a missed call only when the server reports onMeeting
     * and the device is busy.
     */
    class RingCheckCallback<D>(
        var pvMergeMsg: PVMergeMsg,
        var ringMsg: TxhyMeetingRingMsg
    ) : DoneCallback<CheckTxhyMeetingRsp> {
        override fun onDone(rsp: CheckTxhyMeetingRsp) {
            handleCheckRsp(rsp)
        }

        // Private Function
        private fun handleCheckRsp(rsp: CheckTxhyMeetingRsp) {
            Logger3.info("TencentMeetingObserver", "CheckMeetingRing Success", rsp.ring)
            if (rsp.ring) {
                var serverTime = ConversationManager2.get().estimateCurrentServerTime()
                // The age check is repeated because preloading and the server request add delay
                // after the first check in onRecvMergeNotify.
                if (serverTime - pvMergeMsg.timestamp > 45) {
                    Logger3.info("TencentMeetingObserver", "handlePvTencentMeetingRingNotify Time Out")
                    return
                }

                // Drops a duplicate for a meeting that is already ringing. With no current ring,
                // this compares against null, so a message without meetingInfo is also dropped.
                if (ringMsg.meetingInfo?.meetingId ==
                    currentRingMsg?.meetingInfo?.meetingId
                ) {
                    Logger3.info("TencentMeetingObserver", "handlePvTencentMeetingRingNotify same meeting id")
                    return
                }

                if (isBusyInCall()) {
                    //埋点上报
                    SS.reportKv(
                        79506494,
                        "voip_message_conflict",
                        1L,
                        "tx_meeting"
                    )

                    // The ring notification is shown only when no activity is in the foreground;
                    // the missed-call notification from handleExclusiveRing follows in both cases.
                    if (!ActivityStackManager2.get().hasForegroundActivity()) {
                        showNotification(ringMsg)
                    }
                    handleExclusiveRing(ringMsg, rsp.ring)

                    return
                }

                // currentRingMsg is set before startInviteActivity so that InviteDelayTask and
                // isCurrentRingMeeting see this ring.
                setCurrentRingMsg(ringMsg)
                startInviteActivity(null, ringMsg)
                setHandled(false)

                handler.postDelayed(ringTimeoutTask, 1000)
                // Any earlier give-up message is removed before the new one is queued, so only one
                // what=1 timeout is pending. With the default timeout it fires 45000 ms later and
                // carries this ring.
                handler.removeMessages(1)

                var msg = Message.obtain()
                msg.what = 1
                msg.obj = ringMsg
                handler.sendMessageDelayed(msg, getTimeoutMs())

            } else {

                SS.reportKv(
                    79506494,
                    "voip_message_handle_failed",
                    1L,
                    "tx_meeting"
                )
                if (rsp.onMeeting) {
                    if (isBusyInCall()) {
                        handleExclusiveRing(ringMsg, rsp.ring)
                    }
                }
            }
        }
    }

    /**
     * Only logs the action and reason; the response content is not inspected.
     */
    class ReportDoneCallback<D>(
        var actionType: Int,
        var rejectReason: Int
    ) : DoneCallback<TxhyMeetingRingActionRsp> {
        override fun onDone(rsp: TxhyMeetingRingActionRsp) {
            logReportDone(rsp)
        }

        // Private Function
        private fun logReportDone(rsp: TxhyMeetingRingActionRsp) {
            Logger3.info(
                "TencentMeetingObserver",
                "ReportMeetingRingAction",
                "Done",
                actionType,
                rejectReason
            )
        }
    }

    /**
     * Logs the failure together with the action and reason. The error must be non-null, because
     * the !! throws otherwise.
     */
    class ReportFailCallback<F>(
        var actionType: Int,
        var rejectReason: Int
    ) : FailCallback<CgiError?> {
        override fun onFail(error: CgiError?) {
            logReportFail(error!!)
        }

        // Private Function
        private fun logReportFail(error: CgiError) {
            Logger3.info(
                "TencentMeetingObserver",
                "ReportMeetingRingAction",
                "Fail",
                actionType,
                rejectReason,
                error.toString()
            )
        }
    }

}
