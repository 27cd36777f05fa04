/*
 * Turns meeting reminder messages into modal dialogs on whichever activity is in front. Messages
 * arrive as events on the meeting topic and are queued in messageList. Each trigger (a new
 * message, a foreground-activity change, or start) drains the queue onto the current activity, but
 * only while the app is in the foreground. Shown dialogs are tracked in dialogMap by meeting id,
 * so the cap, the cancel button and dismissAllDialogs all work against the same shared state.
 * Login events and the enter button both close every dialog and drop the queue.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.view.Window
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.WwDialog
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.logic.ConversationService
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyCmdMsg
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyCmdRemind
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingRingActionReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingRingActionRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingRingMsg
import com.tencent.wework.meeting.tencent_meeting.util.MeetingDetailUtil
import com.tencent.wework.meeting.tencent_meeting.util.StatusCheckUtil
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingPluginApi
import com.tencent.wework.meeting.tencent_meeting.view.MeetingRemindAlertView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import java.lang.ref.WeakReference

private const val TAG = "MeetingForeBackgroundWatchDog"

/**
 * Plays three roles: it is the MeetingWatchDog, it listens for event-center events, and it
 * receives foreground and background callbacks for activities.
 */
class MeetingForeBackgroundWatchDog : MeetingWatchDog, TPFEventListener, ForegroundActivityListener {

    companion object {
        /**
         * The app's one watchdog: the meeting service hands this out to the activity lifecycle
         * manager, so the reminder topics are registered once.
         */
        @JvmStatic
        val instance: MeetingForeBackgroundWatchDog by lazy { MeetingForeBackgroundWatchDog() }

        /**
         * Pending reminders are added by onTPFEvent and emptied by showMeetingRemindDialog or
         * dismissAllDialogs; they live in the companion, so every instance shares them.
         */
        var messageList = arrayListOf<TxhyCmdMsg>()
            private set
        /**
         * Keyed by meetingId in insertion order; weak values let a dialog be garbage-collected,
         * but its entry stays and still counts toward maxDialogCount until cancel or
         * dismissAllDialogs removes it.
         */
        var dialogMap = linkedMapOf<Long, WeakReference<Dialog>>()
            private set

        /**
         * Each dismissal is wrapped separately, so one failing dialog doesn't stop the rest;
         * clearing messageList afterwards also discards reminders that were queued but never
         * shown.
         */
        fun dismissAllDialogs(){
            dialogMap.forEach { entry ->
                try {
                    val weakDialog = entry.value
                    val dialog = weakDialog.get()
                    dialog?.dismiss()
                } catch (e: Exception) {
                    Logger.info(TAG, "dismissAllDialog, e=", e)
                }
            }
            messageList.clear()
            dialogMap.clear()
        }

        /**
         * Matched against activity.javaClass.name exactly, so a subclass with another name is not
         * excluded.
         */
        private val exceptActivityNames = arrayOf(
            "com.tencent.wework.login.controller.LoginWxAuthActivity",
            "com.tencent.wework.login.controller.GesturePwdActivity",
            "com.tencent.pb.pstn.controller.PstnOutCallActivity",
            "com.tencent.pb.pstn.controller.MultiPstnOutCallActivity"
        )
    }

    /**
     * The second listener is subscribed to three topics, but its handler reacts only to the two
     * login topics.
     */
    init {
        WwUtil.getTpfEventCenter().register(this, "TENCENT_MEETING_MESSAGE_EVENT_TOPIC")
        WwUtil.getTpfEventCenter().register(AccountChangeListener(), "weworklocal.login.event", "wework.login.event", "wework.main.page.event")
    }

    /**
     * Starts false, so no dialog appears until onEnterForeground has run at least once.
     */
    private var inForeground = false
    /**
     * Held weakly so this long-lived object doesn't keep a finished activity alive.
     */
    private var currentActivityRef: WeakReference<Activity>? = null
    /**
     * A value of 0 disables the cap, because the check in showMeetingRemindDialog requires
     * maxDialogCount != 0.
     */
    private var maxDialogCount = 50

    init {
        val dialogCapacity = ConfigManager.getInstance().getConfigOptionIntValue("meeting_remind_dialog_list_capacity")
        // A config value of -1 means unset and falls back to 50; any other value is used as is.
        // For example, with 10 at most 10 entries are kept, and with -5 the check size >= -5 is
        // always true, so the loop breaks before showing anything.
        maxDialogCount = if (dialogCapacity != -1) {
            dialogCapacity
        } else {
            50
        }
    }

    /** Shows the reminders queued so far on the activity in front (a meeting screen opened). */
    fun start() {
        showMeetingRemindDialog(currentActivityRef?.get())
    }

    /**
     * A null activity clears the stored reference; if this arrives while inForeground is still
     * false, the queue waits for a later trigger.
     */
    override fun onForegroundActivityChanged(activity: Activity?) {
        Logger.info(TAG, "onForegroundActivityChanged, activity=", activity?.javaClass?.name)
        currentActivityRef = activity?.let { WeakReference(it) }
        showMeetingRemindDialog(currentActivityRef?.get())
    }

    override fun onEnterForeground(activity: Activity?) {
        inForeground = true
    }

    /**
     * Once false, incoming messages only queue up until the app returns and the activity changes.
     */
    override fun onEnterBackground(activity: Activity?) {
        inForeground = false
        TencentMeetingPluginApi.onAppEnterBackground()
    }

    /**
     * Builds and shows one reminder dialog and returns it, or returns null if anything throws. The
     * caller registers the returned dialog in dialogMap.
     */
    private fun createMeetingRemindDialog(
        activity: Activity?,
        alertTitle: String,
        title: String,
        content: String,
        buttonPositive: String,
        buttonNegative: String,
        meetingCode: String,
        remind: TxhyCmdRemind
    ): Dialog? {
        try {
            val hasSchema: Boolean
            val canJump: Boolean
            val schema: String
            var buttonPositiveGuide: String
            // A missing meetingInfo or schema gives an empty schema, so hasSchema is false.
            val xInfo = remind.meetingInfo?.jumpTxhySchema
            schema = xInfo?.andriodShchema ?: ""
            hasSchema = schema.isNotBlank()
            canJump = MeetingDetailUtil.canJumpWithSchema(remind.meetingInfo?.jumpTxhySchema)
            var buttonNegativeGuide = buttonNegative
            // With both labels empty, the cancel button gets the default text and the done text
            // stays empty.
            if (StringUtil.isEmpty(buttonPositive) && StringUtil.isEmpty(buttonNegative)) {
                buttonNegativeGuide = WwUtil.getString(StringRes.defaultCancelText)
            }

            // For example, a schema present but not jumpable, or no schema with binaryMeetingType
            // 1, both set the default cancel text and an empty done text. Every other case keeps
            // the given positive label.
            if (hasSchema) {
                if (canJump) {
                    buttonPositiveGuide = buttonPositive
                } else {
                    buttonNegativeGuide = WwUtil.getString(StringRes.defaultCancelText)
                    buttonPositiveGuide = ""
                }
            } else {
                if (remind.meetingInfo?.binaryMeetingType == 1) {
                    buttonNegativeGuide = WwUtil.getString(StringRes.defaultCancelText)
                    buttonPositiveGuide = ""
                } else {
                    buttonPositiveGuide = buttonPositive
                }
            }

            val dialog = WwDialog(activity).apply {
                // requestWindowFeature has to run before setContentView, which Android requires
                // before content is added.
                this.requestWindowFeature(Window.FEATURE_NO_TITLE)
                this.setCanceledOnTouchOutside(false)
                // Neither back nor an outside tap closes it, so only the two buttons end the
                // dialog.
                this.setCancelable(false)
            }
            val contentView = MeetingRemindAlertView(activity).apply {
                setAlertTitleTxt(alertTitle)
                setTitleTxt(title)
                setContentTxt(content)
                setCancelTxt(buttonNegativeGuide)
                setDoneTxt(buttonPositiveGuide)
            }

            dialog.setContentView(contentView, ViewGroup.LayoutParams(WwUtil.getDimensionPixelSize(DimenResources.remindDialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT))
            contentView.setOnButtonClickListener(object : MeetingRemindAlertView.OnButtonClickListener {
                // If the plugin service is null, the ring action is not reported, but the dialog
                // is still dismissed and removed from dialogMap, matched by identity.
                override fun onCancel() {
                    try {
                        SS.report(79506198, "meeting_before_alert_miss", 0L, "")
                        Logger.info(TAG, "meeting_before_alert_miss,meetingCode=", meetingCode, remind.remindtype)
                        if (remind.remindtype == 1) {
                            val service = MeetingPluginService.getService()
                            if (service != null) {
                                val req = TxhyMeetingRingActionReq().apply {
                                    this.msg = TxhyMeetingRingMsg().also {
                                        it.meetingInfo = remind.meetingInfo
                                    }
                                    this.actiontype = 2
                                    this.rejectreason = 5
                                }

                                // The report is asynchronous and both callbacks only log, so the
                                // outcome never affects the dialog.
                                service.ReportMeetingRingAction(req)?.done(ReportRingDoneCallback())?.fail(ReportRingFailCallback())
                            }
                        }
                        dialog.dismiss()
                        dialogMap.entries.removeAll { it.value.get() === dialog }
                    } catch (e: Exception) {
                        Logger.warn(TAG, "createMeetingRemindDialog cancel e:", e)
                    }
                }

                // A jumpable schema opens the external meeting app; otherwise the meeting is
                // entered in-app by meetingCode. An exception anywhere here skips the dismissals,
                // leaving the dialog open.
                override fun onDone() {
                    try {
                        if (hasSchema) {
                            if (canJump) {
                                MeetingDetailUtil.jumpToMeetingApp(schema)
                            } else {
                                MeetingManager.getInstance().enterMeeting(activity, meetingCode, 0L)
                            }
                        } else {
                            MeetingManager.getInstance().enterMeeting(activity, meetingCode, 0L)
                        }

                        // 关闭所有提醒弹框
                        dismissAllDialogs()
                        SS.report(79506198, "meeting_before_alert_enter", 0L, "")
                        Logger.info(TAG, "meeting_before_alert_enter,meetingCode=", meetingCode)
                        // By now dismissAllDialogs has already dismissed this dialog and cleared
                        // dialogMap.
                        dialog.dismiss()
                    } catch (e: Exception) {
                        Logger.warn(TAG, "createMeetingRemindDialog done e:", e)
                    }
                }
            })
            // The dialog is shown before it is returned, so it is visible before the caller puts
            // it into dialogMap.
            dialog.show()
            Logger.warn(TAG, "createMeetingRemindDialog create done")
            return dialog
        } catch (e : Exception) {
            Logger.error(TAG, e.message)
            return null
        }
    }

    /**
     * The checks run in order (a live activity, the app in the foreground, an activity not in the
     * exception list, a non-empty queue, and a FREE status) before any message is turned into a
     * dialog.
     */
    private fun showMeetingRemindDialog(activity: Activity?) {
        // 判断Activity实例是不是合法的
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            Logger.info(TAG, "showMeetingRemindDialog, activity is null、Finishing or Destroyed")
            return
        }
        if (!inForeground) {
            Logger.info(TAG, "showMeetingRemindDialog, application is not in foreground")
            return
        }
        Logger.info(TAG, "showMeetingRemindDialog, activity=", activity.javaClass.name)

        // 如果在例外列表，则不弹框
        if (exceptActivityNames.contains(activity.javaClass.name)) {
            return
        }

        if (messageList.isEmpty()) {
            Logger.info(TAG, "showMeetingRemindDialog, messageList is empty")
            return
        }

        // 没有创建权限，不处理弹框
        if (StatusCheckUtil.checkHasCreateRight(false) != StatusCheckUtil.FREE) {
            return
        }

        try {
            // Iterates over a snapshot, so changes to messageList during the loop don't affect it.
            val tempMsgList = arrayListOf<TxhyCmdMsg>().also { it.addAll(messageList) }
            // One server-time estimate serves the whole batch.
            val currentSerTime = ConversationService.getService().EstimateCurrentServerTime()
            for (message in tempMsgList) {
                Logger.info(TAG, "showMeetingRemindDialog, currentSerTime=", currentSerTime)
                // The comparison is strict, so a message whose expiratedTs equals the current time
                // is still shown.
                if (currentSerTime > message.expiratedTs) {
                    continue
                }

                // 控制队列的大小，防止满屏都是弹框
                if (dialogMap.size >= maxDialogCount && maxDialogCount != 0) {
                    break
                }

                // A message that fails to parse is skipped; the others still get their turn.
                val remind = try {
                    TxhyCmdRemind.parseFrom(message.cmdBuf)
                } catch (e: Exception) {
                    Logger.warn(TAG, "showMeetingRemindDialog parse error, e=", e)
                    continue
                }
                // A reminder without meetingInfo is dropped silently, because the clear below
                // removes it too.
                if (remind != null && remind.meetingInfo != null) {
                    val alertTitle = StringUtil.utf8String(remind.alertTitle)
                    val title = StringUtil.utf8String(remind.remindTitle)
                    val content = StringUtil.utf8String(remind.remindContent)
                    val buttonPositive = StringUtil.utf8String(remind.actionTitle)
                    val buttonNegative = StringUtil.utf8String(remind.cancelTitle)
                    val meetingCode = remind.meetingInfo.meetingCode
                    val dialog = createMeetingRemindDialog(activity, alertTitle, title, content, buttonPositive, buttonNegative, meetingCode, remind)
                    if (dialog != null) {
                        // A repeated meetingId replaces the earlier entry, so the earlier dialog
                        // for that meeting is closed here.
                        dialogMap.put(remind.meetingInfo.meetingId, WeakReference(dialog))?.get()?.dismiss()
                        SS.report(79506198, "meeting_before_alert_show", 0L, "")
                    }
                }
            }
            // Also drops messages left unprocessed after the cap break; an exception outside
            // message parsing skips this, so the whole queue, including reminders already shown,
            // is processed again on the next call.
            messageList.clear()
        } catch (e: Exception) {
            Logger.warn(TAG, "showMeetingRemindDialog error, e=", e)
        }
    }

    /**
     * Only code 1001 on the meeting topic, carrying a TxhyCmdMsg of type 1, is queued; other
     * message types are ignored without a log. Queuing is followed by an immediate attempt to
     * show.
     */
    override fun onTPFEvent(id: String?, messageCode: Int, intParam1: Int, intParam2: Int, obj: Any?) {
        Logger.info(TAG, "onTPFEvent, topic=", id, ",msgCode=", messageCode, ",obj=", obj)
        if ("TENCENT_MEETING_MESSAGE_EVENT_TOPIC" == id) {
            when (messageCode) {
                1001 -> {
                    try {
                        if (obj is TxhyCmdMsg) {
                            if (obj.type == 1) {
                                messageList.add(obj)
                                showMeetingRemindDialog(currentActivityRef?.get())
                            }
                        } else {
                            Logger.warn(TAG, "the msg.obj type is error")
                        }
                    } catch (e: Exception) {
                        Logger.warn(TAG, "msg error, e=", e)
                    }

                }

                else -> Logger.warn(TAG, "unknow msgCode, msgCode=", messageCode)
            }
        }
    }

    private class ReportRingDoneCallback : DoneCallback<TxhyMeetingRingActionRsp> {
        override fun onDone(result: TxhyMeetingRingActionRsp?) {
            Logger.trace(TAG, "createMeetingRemindDialog", "ReportMeetingRingAction", "Done")
        }
    }

    /**
     * result may be null; Kotlin's nullable toString then logs "null".
     */
    private class ReportRingFailCallback : FailCallback<CgiError> {
        override fun onFail(result: CgiError?) {
            Logger.trace(TAG, "createMeetingRemindDialog", "ReportMeetingRingAction", "Fail", result.toString())
        }
    }

    /**
     * Dismisses every reminder and drops the queue when a login topic reports one of the codes in
     * msgCodes.
     */
    private class AccountChangeListener : TPFEventListener {
        private val msgCodes = setOf(1, 2, 3, 23)

        override fun onTPFEvent(id: String?, messageCode: Int, intParam1: Int, intParam2: Int, obj: Any?) {
            if ("weworklocal.login.event" == id || "wework.login.event" == id) {
                if (msgCodes.contains(messageCode)) {
                    onAccountChanged(messageCode)
                }
            }
        }

        private fun onAccountChanged(msgCode: Int) {
            Logger.info(TAG, "onAccountChanged msgCode=$msgCode")
            dismissAllDialogs()
        }

    }
}
