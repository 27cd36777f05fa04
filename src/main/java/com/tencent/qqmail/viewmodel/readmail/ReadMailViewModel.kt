/*
 * Loads the meeting details for a mail's calendar invitation and publishes them to observers.
 * checkMeetingState first looks in a small in-memory cache of protobuf bytes keyed by event uid,
 * then still asks the enterprise service for fresh bytes. Each successful parse is copied into the
 * mail's icsEvent by fillEventFromDetail and then handed to meetingEventLiveData. Fetched bytes
 * are cached before parsing, and a parsed fetch result is also stored through QMMailManager. The
 * cache lives in the companion object, so it is shared by every instance of this ViewModel.
 */
package com.tencent.qqmail.viewmodel.readmail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.tencent.qqmail.calendar.data.Attendee
import com.tencent.qqmail.calendar.data.QMCalendarEvent
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.uidomain.MailUI
import unnamed.p
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleDetail

import unnamed.ComposeHelper
import unnamed.EnterpriseProvider

class ReadMailViewModel : ViewModel() {
    /**
     * The LiveData is created on first access through the lazy delegate.
     */
    private val meetingEventLazy = lazy { MutableLiveData<QMCalendarEvent>() }
    val meetingEventLiveData by meetingEventLazy

    private val icsEventLazy = lazy { MutableLiveData<QMCalendarEvent>() }
    val icsEventLiveData by icsEventLazy

    /**
     * Drafts are skipped. For other mails, a cached detail can produce one update right away and a
     * successful fetch can produce another, so observers may see the event twice.
     */
    fun checkMeetingState(mailData: MailUI, isDraft: Boolean) {
        var accountId = mailData.information.remoteId
        QMLog.log(4, TAG, "checkMeetingState id = $accountId isDraft = $isDraft")
        if (isDraft) {
            return
        }
        get(mailData.icsEvent.uid)?.let { cached ->
            val dataArray = cached
            // A parse failure is only printed: scheduleDetail stays null and the cached entry is
            // ignored, but the fetch below still runs.
            var scheduleDetail: ScheduleDetail? = null
            try {
                scheduleDetail = ScheduleDetail.parseFrom(dataArray)
            } catch (e: InvalidProtocolBufferNanoException) {
                e.printStackTrace()
            }
            scheduleDetail?.let {
                QMLog.log(4, TAG, "checkMeetingState use cached scheduleDetail")
                mailData.icsEvent.run {
                    sourceInfo = it.sourceInfo
                    eventScheduleDetail = it
                }
                fillEventFromDetail(mailData, it)
                meetingEventLiveData.p(mailData.icsEvent)
            }
        }
        // This runs even after a cache hit, so the values shown from the cache are refreshed from
        // the service.
        EnterpriseProvider.getEnterprise()
            .FetchEvent(
                mailData.icsEvent.uid,
                object : ICommonTypedResultCallback<ByteArray> {
                    override fun onResult(
                        i: Int,
                        s: String?,
                        dataArray: ByteArray
                    ) {
                        QMLog.log(4, TAG, "checkMeetingState FetchEvent i=$i")
                        // An empty response leaves the cache, the stored event and the LiveData
                        // untouched.
                        if (dataArray.isNotEmpty()) {
                            QMLog.log(
                                4,
                                TAG,
                                "checkMeetingState FetchEvent bytes = " + dataArray.size
                            )
                            // Bytes go into the cache before they are parsed, so bytes that fail
                            // to parse are still cached and will be parsed again on the next call
                            // for the same uid.
                            put(mailData.icsEvent.uid, dataArray)
                            var scheduleDetail: ScheduleDetail? = null
                            try {
                                scheduleDetail = ScheduleDetail.parseFrom(dataArray)
                            } catch (e: InvalidProtocolBufferNanoException) {
                                e.printStackTrace()
                            }
                            if (scheduleDetail != null) {
                                QMLog.log(
                                    4,
                                    TAG,
                                    "checkMeetingState scheduleDetail = $scheduleDetail"
                                )
                                mailData.icsEvent.run {
                                    sourceInfo = scheduleDetail.sourceInfo
                                    eventScheduleDetail = scheduleDetail
                                }
                                fillEventFromDetail(mailData, scheduleDetail)
                                // Only the fetched path stores the event; a cache hit alone does
                                // not.
                                QMMailManager.sharedInstance()
                                    .insertIcsEvent(mailData.information.remoteId, mailData.icsEvent)
                                meetingEventLiveData.p(mailData.icsEvent)
                            }
                        }
                    }

                }
            )
    }

    companion object {
        private const val TAG = "ReadMailViewModel"

        // keeps the last five fetched schedule details, keyed by event uid
        val entries = mutableListOf<Pair<String, ByteArray>>()

        /**
         * Putting an existing uid again moves it to the end, so the list runs from oldest to
         * newest. Example: with five uids cached, putting a sixth drops the entry at index 0.
         */
        fun put(uid: String, dataArray: ByteArray) {
            entries.removeAll { it.first == uid }
            entries.add(uid to dataArray)
            if (entries.size > 5) {
                entries.removeFirst()
            }
        }

        /**
         * This is a linear search that returns null when the uid was never put or has been
         * evicted.
         */
        operator fun get(uid: String): ByteArray? {
            return entries.find { it.first == uid }?.second
        }
    }

    fun onStateChanged(state: Int) {}

    /**
     * Overwrites the subject, the location and the whole attendee list on the event. Times and
     * recurrence fields change only when their parts of the detail are present.
     */
    private fun fillEventFromDetail(ui: MailUI, detail: ScheduleDetail) {
        val event = ui.icsEvent
        event.run {
            // decodeToString reads the byte arrays as UTF-8.
            subject = detail.subject.decodeToString()
            location = detail.location.decodeToString()
            attendees = arrayListOf<Attendee>().also { list ->
                detail.attendees.forEach { attendee ->
                    list.add(Attendee().also {
                        it.email = attendee.email.decodeToString()
                        it.name = attendee.name
                        // map the server's attendee status to the local one
                        when (attendee.status) {
                            1 -> {
                                it.status = 2
                            }
                            // Server statuses 2 and 3 both map to local status 3 and differ only
                            // in isAcceptOnce; any other status keeps the Attendee default.
                            2 -> {
                                it.status = 3
                                it.isAcceptOnce = false
                            }
                            3 -> {
                                it.status = 3
                                it.isAcceptOnce = true
                            }
                            4 -> {
                                it.status = 4
                            }
                            else -> {}
                        }
                    })
                }
            }
            // Example: a starttime of 90 becomes a startTime of 90000.
            if (detail.idxinfo != null) {
                // seconds to milliseconds
                startTime = detail.idxinfo.starttime * 1000
                endTime = detail.idxinfo.endtime * 1000
            }
            if (detail.extrainfo != null) {
                if (detail.extrainfo.repeatinfo != null) {
                    isCustomRepeatInfo = detail.extrainfo.repeatinfo.isCustom
                    recurrenceType = detail.extrainfo.repeatinfo.repeattype
                    monthOfYear = detail.extrainfo.repeatinfo.repeatmonthofyear
                    daysOfMonth = ComposeHelper.bitmaskToDays(detail.extrainfo.repeatinfo.repeatdayofmonth)
                    dayOfWeek = detail.extrainfo.repeatinfo.repeatdayofweek
                    weekOfMonth = detail.extrainfo.repeatinfo.repeatweekofmonth
                    interval = detail.extrainfo.repeatinfo.repeatinterval
                    // The repeat end is scaled from seconds to milliseconds, like the start and
                    // end times.
                    until = detail.extrainfo.repeatinfo.repeatuntil * 1000
                } else {
                    // A detail with extrainfo but no repeatinfo gets recurrenceType -1; with no
                    // extrainfo, the recurrence fields keep their previous values.
                    recurrenceType = -1
                }
            }
        }
    }

}
