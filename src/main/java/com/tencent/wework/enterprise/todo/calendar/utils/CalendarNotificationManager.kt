/*
 * Turns calendar and meeting reminders into system notifications and in-app reminder dialogs.
 * showNotification finds one schedule among the pending reminders, or fetches it from the server,
 * and showMessageNotification posts it with an intent to its detail screen. showDialog loads all
 * reminders, removes duplicates, and opens either one calendar dialog or a calendar dialog plus a
 * meeting dialog. The companion object holds the two open dialogs and a pending meeting-reminder
 * list. updateMeetingRemindDialog and showMeetingRemindDialog both read and clear that list, and
 * the dismiss helpers reset the dialog references.
 */
package com.tencent.wework.enterprise.todo.calendar.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.dialog.WwDialog
import com.tencent.wework.enterprise.api.CalendarEventDetailActivity_Params
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam
import com.tencent.wework.enterprise.todo.calEventDetail.CalendarEventDetailActivity
import com.tencent.wework.enterprise.todo.calendar.CalendarActivity
import com.tencent.wework.enterprise.view.CalEventAlertView
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.logic.CalendarProtocolService
import com.tencent.weworklocal.foundation.logic.CalendarService
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.ActivityLaunchArgs
import unnamed.ActivityStackManager2
import unnamed.AccountProvider
import unnamed.CalEventHelper
import unnamed.CalEventRemindItem
import unnamed.CalendarCoroutineApi
import unnamed.CalendarConfig3
import unnamed.CalendarReminderUtil
import unnamed.ConfigManager2
import unnamed.ConversationManager2
import unnamed.DimenRes8
import unnamed.EnterpriseMgrProvider
import unnamed.Logger3
import unnamed.MeetingManager
import unnamed.RemindTextFormatter
import unnamed.ResourceIds12
import unnamed.StringRes9
import unnamed.VpnAvailability
import unnamed.WrapCalendarDetail

class CalendarNotificationManager {

    companion object {

        private const val LOG_TAG = "CalendarNotificationManager"

        /**
         * MainScope runs on the main dispatcher, so the dialog and notification calls made inside
         * these launches run on the UI thread after each suspending fetch returns.
         */
        private val scope = MainScope() + CoroutineName("CalendarNotificationManager")
        /**
         * At most one calendar and one meeting reminder dialog are tracked at a time; each show
         * call first dismisses the tracked one before creating a new one.
         */
        private var calendarDialog: WwDialog? = null
        private var meetingDialog: WwDialog? = null
        // 未读的消息
        private var reminders: ArrayList<CalEventRemindItem>? = null


        /**
         * Pending meeting reminders set by updateMeetingRemindDialog; showMeetingRemindDialog
         * merges new meeting rings into this list and then clears it.
         */
        fun currentReminders(): ArrayList<CalEventRemindItem>? = reminders

        fun currentMeetingDialog(): WwDialog? = meetingDialog

        fun currentCalendarDialog(): WwDialog? = calendarDialog

        fun setMeetingDialog(dialog: WwDialog?) {
            meetingDialog = dialog
        }

        fun setCalendarDialog(dialog: WwDialog?) {
            calendarDialog = dialog
        }

        fun setReminders(reminders: ArrayList<CalEventRemindItem>?) {
            this.reminders = reminders
        }

        /**
         * Forwards the start time to CalendarConfig3; nothing else in this class reads it.
         */
        fun setStartTime(time: Long) {
            CalendarConfig3.setStartTime(time)
        }

        /**
         * Updates the remind state and builds the detail intent from the raw mail reminder bytes;
         * the schedule and source ids are not used here.
         */
        fun showReminderFromMail(rtime: Long, idxScheduleId: String?, sourceId: String?, type: Int, isNoticeRemindTime: Boolean, calReminder: ByteArray) {
            RemindTextFormatter.updateRemindState(isNoticeRemindTime, true, type, rtime)
            CalendarEventDetailActivity.buildIntentFromMail(calReminder, rtime, type)
        }

        /**
         * Same sequence as showReminderFromMail, but the detail intent is built from the system
         * calendar event id and its begin time.
         */
        fun showSystemReminder(rtime: Long, idxScheduleId: String?, sourceId: String?, type: Int, ignoreTimeDialog: Boolean, eventID: Long, begin: Long) {
            RemindTextFormatter.updateRemindState(ignoreTimeDialog, true, type, rtime)
            CalendarEventDetailActivity.buildIntentSystemEvent(eventID, rtime, begin)
        }


        /**
         * A null or blank id returns before any coroutine starts. Otherwise the locally pending
         * reminders are searched first, and a server fetch is made only when none matches.
         */
        fun showNotification(scheduleId: String?, isSaasSchedule: Boolean) {
            Logger3.info(LOG_TAG, "scheduleId: $scheduleId")
            if(scheduleId.isNullOrBlank()){
                return
            }
            scope.launch {
                val calReminders = CalendarCoroutineApi.fetchAllReminders()
                for (item in calReminders) {
                    // Matches on the event's own scheduleId bytes decoded as UTF-8, not on
                    // idxinfo.scheduleId; the first match shows its notification and ends the
                    // coroutine.
                    val idxScheduleId: String? = item?.occurrence?.event?.scheduleId?.let { it.toUtf8String() }
                    if (idxScheduleId == scheduleId) {
                        Logger3.info(LOG_TAG, "showNotification - fetchWeWorkRings:  $scheduleId")
                        showNotificationForEvent(item.occurrence.event)
                        return@launch
                    }
                }
                Logger3.info(LOG_TAG, "showNotification - fetchEvent:  $scheduleId")
                // A null result from the detail fetch ends the coroutine without posting any
                // notification.
                val fetchEvent = CalendarCoroutineApi.fetchScheduleDetail(scheduleId, isSaasSchedule)
                if (fetchEvent != null) {
                    // For a SaaS schedule only meeting events are posted; a plain SaaS schedule is
                    // logged and dropped.
                    if (isSaasSchedule && !CalEventHelper.isMeetingEvent(fetchEvent)) {
                        Logger3.info(LOG_TAG, "showNotification - saas schedule but not meeting, discard")
                    } else {
                        showNotificationForEvent(fetchEvent)
                    }
                }
            }
        }

        /**
         * Wraps the schedule in a fresh CalOccurrence that takes its start and end from idxinfo. A
         * null event or null idxinfo, or flag bit 4096 set, posts nothing.
         */
        private fun showNotificationForEvent(event: CalendarCgi.ScheduleDetail?){
            Logger3.info(LOG_TAG, "doShowNotification: ", event)
            if (event?.idxinfo != null && !WwUtil.hasFlag(event.flag, 4096)) {
                val occur = WwCalendar.CalOccurrence()
                occur.event = event
                occur.starttime = event.idxinfo.starttime
                occur.endtime = event.idxinfo.endtime
                // Bit 4 of the flag decides whether anything is posted at all; bit 1 is passed on
                // as ignoreTime to choose the time text format.
                val alert = WwUtil.hasFlag(event.flag.toLong(), 4)
                val ignoreTime = WwUtil.hasFlag(event.flag.toLong(), 1)
                if (alert) {
                    val subject = event.subject.toUtf8String()
                    val location = event.location.toUtf8String()
                    showMessageNotification(occur, subject, location, ignoreTime, event.scheduleId?.let { it.toUtf8String() })
                }
            }
        }

        /**
         * Builds the notification text and a tap intent, then posts it through
         * ConversationManager2 with the current time as both timestamps.
         */
        fun showMessageNotification(occur:  WwCalendar.CalOccurrence?, subject: String?, location: String?, ignoreTime: Boolean, idxScheduleId: String?) {
            // the schedule index start time wins over the occurrence start time
            val startTime = occur?.event?.idxinfo?.starttime ?: occur?.starttime ?: 0L
            Logger3.info(LOG_TAG, "showMessageNotification():", subject, occur?.event?.idxinfo?.starttime, occur?.starttime)
            // Start times are in seconds and the formatter takes milliseconds, so 1,700,000,000 s
            // becomes 1,700,000,000,000 ms. With no start time at all, 0 is formatted.
            val timeStr = RemindTextFormatter.formatRemindTime(ignoreTime, startTime * 1000L)
            // Meeting events open the meeting-flavoured detail intent with the whole occurrence.
            // Other events open the detail by schedule id plus the user's own calendar id, or the
            // event's source id when the user is not an attendee.
            val intent = if(CalEventHelper.isMeetingEvent(occur?.event)){
                CalendarEventDetailActivity.buildIntentForMeeting(
                    CalendarEventDetailActivity_Params(
                        occur, false, idxScheduleId, false
                    ), true
                )
            } else {
                CalendarEventDetailActivity.buildIntentFromNotification(
                    idxScheduleId, getCalendarIdOrSource(occur?.event).toUtf8String()
                )
            }

            ConversationManager2.get().showCalendarNotifation(
                intent, subject,
                timeStr, location, null, System.currentTimeMillis(),
                ResourceIds12.notification_icon, System.currentTimeMillis(), false
            )
        }

        /**
         * Null or empty input gives false; otherwise the loop stops at the first ring whose event
         * is a meeting.
         */
        fun hasMeetingEvent(rings: List<CalEventRemindItem>?): Boolean {
            var hasMeetingEvent = false
            if (rings == null || rings.isEmpty()) {
                return false
            }
            for (ring in rings) {
                if (CalEventHelper.isMeetingEvent(ring.occurrence?.event)) {
                    hasMeetingEvent = true
                    break
                }
            }
            return hasMeetingEvent
        }

        /**
         * The meeting dialog is split out only when the new meeting mode gray switch is on and at
         * least one ring is a meeting.
         */
        private fun shouldShowMeetingMode(rings: List<CalEventRemindItem>): Boolean {
            return if (ActivityStackManager2.get().isNewMeetingModeGrayOpen) {
                hasMeetingEvent(rings)
            } else {
                false
            }
        }

        /**
         * Marks a single occurrence read through the protocol service by wrapping it in a new
         * CalReminder.
         */
        fun markReminderRead(occurrence:  WwCalendar.CalOccurrence?) {
            val calRemainder = WwCalendar.CalReminder()
            calRemainder.occurrence = occurrence
            CalendarProtocolService.getService().MarkReminders(arrayOf(calRemainder))
        }

        /**
         * Marks meeting rings read by sending their events as a ScheduleDetailList; the callback
         * only logs the error code. Empty input sends nothing.
         */
        private fun markRemindersRead(rings: List<CalEventRemindItem>) {
            if (WwUtil.isEmpty(rings)) {
                return
            }
            CalendarService.getService().MarkReminders(CalendarCgi.ScheduleDetailList().also { details ->
                details.details = rings.map { it.occurrence.event }.toTypedArray()
            }) { errorCode -> Logger3.info(LOG_TAG, "markMeetingRead MarkReminders errorCode: $errorCode") }
        }

        /**
         * Marks one schedule read by id; the result is only logged.
         */
        fun markScheduleRead(id: String) {
            CalendarService.getService().MarkReminders(arrayOf(id), ISuccessCallback { errorCode: Int -> Logger3.info(LOG_TAG, "MarkReminders errorCode: $errorCode") })
        }

        /**
         * Marks reminders read by their idxinfo schedule ids decoded as UTF-8; an empty list makes
         * no service call.
         */
        private fun markReminders(reminders: List<WwCalendar.CalReminder>) {
            if (WwUtil.isEmpty(reminders)) {
                return
            }
            CalendarService.getService().MarkReminders(
                reminders.map { it.occurrence.event.idxinfo.scheduleId.toUtf8String() }.toTypedArray()
            ) { errorCode -> Logger3.info(LOG_TAG, "MarkReminders errorCode: $errorCode") }
        }

        /**
         * Convenience entry that forces the dialog to show without a readiness callback.
         */
        fun showDialog(context: Activity) {
            showDialog(context, null, true)
        }

        /**
         * Loads every reminder, converts each to a remind item, drops duplicates, then decides
         * whether to show and how to split the rings between the calendar and meeting dialogs.
         */
        fun showDialog(context: Activity, callback: VpnAvailability?, forceShow: Boolean) {
            val getCurrentTime = System.currentTimeMillis()
            val weekMillis = CalendarReminderUtil.HELPER.weekMillis()
            val secondMillis = CalendarReminderUtil.HELPER.secondMillis()
            val startTime = (getCurrentTime - weekMillis) / secondMillis
            val endTime = (getCurrentTime + weekMillis) / secondMillis
            scope.launch {
                val allRings = arrayListOf<CalEventRemindItem>()
                val reminders = CalendarCoroutineApi.fetchAllReminders()
                Logger3.info(LOG_TAG, "wwList: ${reminders.size}")
                for (reminder in reminders) {
                    allRings.add(createRemindItem(reminder.occurrence, reminder.remindtime))
                }
                val trimDataList = arrayListOf<CalEventRemindItem>()
                for (ring in allRings) {
                    // cannotAdd checks the ring against the items kept so far, so the first item
                    // per schedule id wins. Easy-cal items are always kept, and non-easy-cal items
                    // without an id are always dropped.
                    if (!trimDataList.cannotAdd(ring)) {
                        trimDataList.add(ring)
                    }
                }
                // With a null callback canShow is false, so only forceShow lets the dialog appear.
                // For example, showDialog(activity) passes forceShow true and always continues.
                val canShow = callback?.isReady() ?: false
                Logger3.info(LOG_TAG, "callback?.canShowDialog(): $canShow forceShow: $forceShow  trimDataList: ${trimDataList.size}")
                if (!canShow && !forceShow) {
                    return@launch
                }
                // In meeting mode, meeting rings and non-meeting rings are shown in separate
                // dialogs. Otherwise every deduplicated ring, meetings included, goes into the
                // calendar dialog.
                val isAddMeeting = shouldShowMeetingMode(trimDataList)
                if (isAddMeeting) {
                    val newMeetingRings = arrayListOf<CalEventRemindItem>()
                    for (ring in trimDataList) {
                        if (CalEventHelper.isMeetingEvent(ring.occurrence?.event)) {
                            newMeetingRings.add(ring);
                        }
                    }
                    val newRings = arrayListOf<CalEventRemindItem>()
                    for (ring in trimDataList) {
                        if (!CalEventHelper.isMeetingEvent(ring.occurrence?.event)) {
                            newRings.add(ring)
                        }
                    }
                    // The full fetched reminder list, not only the non-meeting rings, is passed so
                    // that confirming the calendar dialog marks all of them read.
                    showCalendarRemindDialog(context, newRings, reminders)
                    showMeetingRemindDialog(context, newMeetingRings)
                } else {
                    showCalendarRemindDialog(context, trimDataList, reminders)
                }
            }
        }

        /**
         * Builds and shows a reminder dialog with no title bar that can't be cancelled by the back
         * key or by an outside touch, so the user must use its buttons. Any exception is logged
         * and null is returned.
         */
        fun createRemindDialog(
            context: Context,
            dataList: List<CalEventRemindItem>,
            title: String,
            confirmListener: CalEventAlertView.ConfirmListener, doneListener: CalEventAlertView.DoneListener, itemListener: AdapterView.OnItemClickListener?
        ): WwDialog? {
            try {
                val dialog: WwDialog = WwDialog(context)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                val alertView = CalEventAlertView(context)
                alertView.setTitle(title)
                alertView.setDataList(dataList)
                // The width comes from the remind_dialog_width dimension; the height wraps the
                // list content.
                dialog.setContentView(
                    alertView, ViewGroup.LayoutParams(WwUtil.getDimensionPixelSize(DimenRes8.remind_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                // Listeners are attached after setContentView so the alert view can close the
                // dialog it now sits in.
                alertView.setListener(dialog, confirmListener, doneListener, itemListener)
                dialog.show()
                return dialog
            } catch (e: Exception) {
                Logger3.error(LOG_TAG, e.message)
            }
            return null
        }

        /** Closes both reminder dialogs that showDialog may have shown. */
        fun dismissDialog() {
            dismissCalendarDialog()
            dismissMeetingDialog()
        }

        /**
         * Dismisses only a dialog that is still showing, but always drops the stored reference so
         * the next show starts fresh.
         */
        fun dismissCalendarDialog() {
            if (currentCalendarDialog()?.isShowing == true) {
                currentCalendarDialog()?.dismiss()
            }
            setCalendarDialog(null)
        }

        /**
         * Same as dismissCalendarDialog for the meeting dialog; its confirm and done handlers rely
         * on this to clear the reference.
         */
        fun dismissMeetingDialog() {
            if (currentMeetingDialog()?.isShowing == true) {
                currentMeetingDialog()?.dismiss()
            }
            setMeetingDialog(null)
        }

        /**
         * An empty ring list shows nothing and leaves any current calendar dialog alone; otherwise
         * the old dialog is dismissed before the new one is built.
         */
        private fun showCalendarRemindDialog(activity: Activity, rings: List<CalEventRemindItem>, reminders: List<WwCalendar.CalReminder>) {
            if (!WwUtil.isEmpty(rings)) {
                dismissCalendarDialog()
                Logger3.info(LOG_TAG, "showDialog", activity.localClassName)
                val title = WwUtil.getString(StringRes9.calendar_schedule_title)
                val dialog = createRemindDialog(activity, rings, title, object : CalEventAlertView.ConfirmListener {
                    override fun onConfirm(dialog: Dialog) {
                        // Both buttons mark every fetched reminder read before doing anything
                        // else.
                        markReminders(reminders)
                        // A count other than one opens the to-do list with param 5. Personal-mode
                        // corps and internet-industry corps get it through ActivityLaunchArgs;
                        // other corps get CalendarActivity.
                        if (WwUtil.isEmpty(rings) || rings.size != 1) {
                            val param = TodoListFragment_ToDoListParam(5)
                            if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp){
                                val intent = ActivityLaunchArgs.createIntent(false, true, 5)
                                intent.putExtra("extra_key_todolist_param", param)
                                WwUtil.startActivity(intent)
                            } else {
                                val corpInternetIndustry = EnterpriseMgrProvider.get().isCurrentCorpInternetIndustry
                                if (corpInternetIndustry){
                                    val intent = ActivityLaunchArgs.createIntent(false, true, 5)
                                    intent.putExtra("extra_key_todolist_param", param)
                                    WwUtil.startActivity(intent)
                                } else{
                                    activity.startActivity(CalendarActivity.createIntent(activity, param))
                                }
                            }
                        } else {
                            val rs = rings[0];
                            val occurrence = rs.occurrence
                            // Before the single reminder's detail opens, its event sourceId is
                            // overwritten in place with the user's own attendee calendar id when
                            // one exists.
                            occurrence?.event?.sourceId = getCalendarIdOrSource(occurrence?.event)
                            CalendarEventDetailActivity.start(dialog.context, CalendarEventDetailActivity_Params(occurrence, false, null, false))
                        }
                        dialog.dismiss()
                    }
                }, object : CalEventAlertView.DoneListener {
                    override fun onDone(dialog: Dialog) {
                        markReminders(reminders)
                        dialog.dismiss()
                    }
                }, null)
                setCalendarDialog(dialog)
                // The identity check keeps a late dismiss of an older dialog from clearing the
                // reference to a newer one stored after it.
                dialog?.setOnDismissListener(DialogInterface.OnDismissListener {
                    if (currentCalendarDialog() === dialog) {
                        setCalendarDialog(null)
                    }
                })
            }
        }

        /**
         * Delegates item creation to ConfigManager2 and casts the result, so a different returned
         * type would throw ClassCastException here.
         */
        fun createRemindItem(occurrence: WwCalendar.CalOccurrence, remindTime: Long): CalEventRemindItem {
            return ConfigManager2.get().initCalEventRemindItem(occurrence, remindTime) as CalEventRemindItem
        }

        /**
         * Returns true when target should be left out. Easy-cal items give false at once; a
         * missing or empty idx schedule id gives true; otherwise the result is true only if an
         * item already in the list has the same id.
         */
        fun ArrayList<CalEventRemindItem>.cannotAdd(target: CalEventRemindItem): Boolean {
            val idxScheduleId = target.occurrence?.event?.idxinfo?.scheduleId?.let { it.toUtf8String() }
            val sourceId: String = target.occurrence?.event?.sourceId?.let { it.toUtf8String() } ?: ""
            val isEasyCal: Boolean = target.occurrence?.calendarBook?.type == WrapCalendarDetail.EASY_CAL.value
            if (isEasyCal) {
                return false
            }
            if (idxScheduleId.isNullOrEmpty()) {
                return true
            }
            var isDuplicated = false
            for (ring in this) {
                // A list item without an id is compared as an empty string, which never equals the
                // non-empty target id checked above.
                val eventId: String = ring.occurrence?.event?.idxinfo?.scheduleId?.let { it.toUtf8String() } ?: ""
                if (eventId == idxScheduleId) {
                    isDuplicated = true
                    break
                }
            }
            return isDuplicated
        }

        /**
         * Combines the pending meeting reminders with the new meeting rings, shows them in one
         * meeting dialog, and clears the pending list.
         */
        private fun showMeetingRemindDialog(activity: Activity, rings: List<CalEventRemindItem>) {
            if (currentReminders() != null) {
                for (ring in rings) {
                    val occurrence = ring.occurrence
                    val meetingId = occurrence?.event?.sourceInfo?.txmeeting?.meetingid ?: 0L
                    // Only rings with a valid meeting id, not already present in the pending list,
                    // are appended, so the same meeting never appears twice when merged.
                    if (MeetingOfCalendarEventHelper.isValidMeetingId(meetingId)) {
                        val isDuplicate = MeetingOfCalendarEventHelper.hasMeetingId(currentReminders(), meetingId)
                        if (!isDuplicate) {
                            currentReminders()?.add(ring)
                        }
                    }
                }
            }
            // The copy is needed because clearPendingReminders empties the shared list in place;
            // without it the dialog would show an empty list. With no pending list, the rings
            // themselves are copied.
            val reminders = ArrayList(currentReminders() ?: rings)
            clearPendingReminders()
            // Nothing to show leaves any current meeting dialog untouched.
            if (WwUtil.isEmpty(reminders)) {
                return
            }
            dismissMeetingDialog()
            Logger3.info(LOG_TAG, "showDialog", activity.localClassName)
            val title = WwUtil.getString(StringRes9.schedule_dialog_title_meeting)
            val dialog = createRemindDialog(activity, reminders, title, object : CalEventAlertView.ConfirmListener {
                override fun onConfirm(dialog: Dialog) {
                    // Only the rings from this showDialog call are marked read, not the merged
                    // pending items.
                    markRemindersRead(rings)
                    // Several meetings open the meeting home screen; exactly one opens that
                    // meeting's detail, with meeting id 0 and schedule id "" when the event lacks
                    // them.
                    if (WwUtil.isEmpty(reminders) || reminders.size != 1) {
                        MeetingManager.get().startNewTencentMeetingHomeFragment(activity)
                    } else {
                        val occurrence = reminders[0].occurrence
                        MeetingManager.get().startMeetingDetailActivity(MeetingInfoDetailActivity_Param().also { param ->
                            param.meetingId = occurrence?.event?.sourceInfo?.txmeeting?.meetingid ?: 0L
                            param.fromWhere = 1
                            param.scheduleId = occurrence?.event?.scheduleId?.toUtf8String() ?: ""
                            param.sourceType = 0
                        })
                    }
                    dismissMeetingDialog()
                }

            }, object : CalEventAlertView.DoneListener {
                override fun onDone(dialog: Dialog) {
                    markRemindersRead(rings)
                    dismissMeetingDialog()
                }
            }, null)
            // Unlike the calendar dialog, no dismiss listener is set; the reference is cleared by
            // dismissMeetingDialog in the button handlers.
            setMeetingDialog(dialog)
        }

        /**
         * Empties the list contents and then drops the reference, so any copy taken earlier
         * survives.
         */
        fun clearPendingReminders() {
            currentReminders()?.clear()
            setReminders(null)
        }

        /**
         * Swaps a new alert view into a dialog that is still showing. A null or hidden dialog is
         * left as is, and any exception is only logged.
         */
        private fun updateRemindDialog(dialog: WwDialog?, reminders: List<CalEventRemindItem>, title: String, confirmListener: CalEventAlertView.ConfirmListener, doneListener: CalEventAlertView.DoneListener, itemClickListener: AdapterView.OnItemClickListener?) {
            try {
                if (dialog != null) {
                    if (dialog.isShowing) {
                        val alertView = CalEventAlertView(dialog.context)
                        alertView.setTitle(title)
                        alertView.setDataList(reminders)
                        dialog.setContentView(
                            alertView, ViewGroup.LayoutParams(
                                WwUtil.getDimensionPixelSize(DimenRes8.remind_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        alertView.setListener(dialog, confirmListener, doneListener, itemClickListener)
                        Logger3.info(LOG_TAG, "Cancel_schedule_meeting_remind_dialog, update dialog")
                    }
                }
            } catch (e: Exception) {
                Logger3.error(LOG_TAG, e.message)
            }
        }

        /**
         * Fetches the latest meeting messages and stores them as the pending list. If no meeting
         * dialog is showing, they stay pending until the next showMeetingRemindDialog merges them.
         */
        fun updateMeetingRemindDialog(context: Context) {
            scope.launch {
                try {
                    val reminders = MeetingOfCalendarEventHelper.fetchMeetingMessageList()
                    setReminders(ArrayList(reminders))
                    if (currentMeetingDialog() != null && currentMeetingDialog()?.isShowing == true) {
                        // With a dialog showing, the pending list is cleared and the new messages
                        // go straight into that dialog. An empty fetch dismisses it instead.
                        clearPendingReminders()
                        if (reminders.isEmpty()) {
                            dismissMeetingDialog()
                            Logger3.info(LOG_TAG, "Cancel_schedule_meeting_remind_dialog, message is empty, dismiss")
                        } else {
                            // The replacement listeners open the meeting screens as in
                            // showMeetingRemindDialog but mark nothing read; done only dismisses.
                            updateRemindDialog(currentMeetingDialog(), reminders, WwUtil.getString(StringRes9.schedule_dialog_title_meeting), object : CalEventAlertView.ConfirmListener {
                                override fun onConfirm(dialog: Dialog) {
                                    if (WwUtil.isEmpty(reminders) || reminders.size != 1) {
                                        MeetingManager.get().startNewTencentMeetingHomeFragment(context)
                                    } else {
                                        val occurrence: WwCalendar.CalOccurrence? = reminders[0].occurrence
                                        MeetingManager.get().startMeetingDetailActivity(MeetingInfoDetailActivity_Param().also { param ->
                                            param.meetingId = occurrence?.event?.sourceInfo?.txmeeting?.meetingid ?: 0L
                                            param.fromWhere = 1
                                            param.scheduleId = occurrence?.event?.scheduleId?.toUtf8String() ?: ""
                                            param.sourceType = 0
                                        })
                                    }
                                    dismissMeetingDialog()
                                }

                            }, object : CalEventAlertView.DoneListener {
                                override fun onDone(dialog: Dialog?) {
                                    dismissMeetingDialog()
                                }
                            }, null)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in the fetch or the update is logged, and the dialog stays as it
                    // was.
                    Logger3.logException(LOG_TAG, "updateMeetingDialog, failed:", e)
                }
            }
        }

        /**
         * Returns the calId of the first attendee who is the current account. Otherwise it returns
         * the event's sourceId, or an empty array when the event or its sourceId is null.
         */
        private fun getCalendarIdOrSource(event: CalendarCgi.ScheduleDetail?): ByteArray {
            event?.attendees?.let { attendees ->
                for (attendee in attendees) {
                    if (AccountProvider.get().isSelf(attendee.vid)){
                        return attendee.calId
                    }
                }
            }
            return event?.sourceId ?: byteArrayOf()
        }
    }
}
