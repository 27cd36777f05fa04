/*
 * Interprets calendar schedule details and occurrences for the event screens: flag bits, attendee
 * and creator checks against the current account, edit rights, source kinds and participant
 * counts. Creator display runs from loadCreatorInfo through DelegatingCallback into
 * resolveCreatorName. That method picks a vid or the organizer fields, then reports names and
 * avatar URLs through UserSessionListener, using UserCallback for user lookups and loadAvatarUrl
 * for mail avatars. adjustEventTime mutates a detail's index times in place, then
 * applyExceptionForStartTime overwrites fields from a matching exception. The meeting methods hand
 * navigation to MeetingManager.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.GetAvatarUrlCallback
import com.tencent.weworklocal.foundation.logic.MailService
import com.tencent.weworklocal.foundation.model.User
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.enterprise.todo.calendar.utils.DecideStatus
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleDetail
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleSourceInfo.MsgSourceParam
import com.tencent.wework.foundation.model.pb.WwCalendar.CalOccurrence
import com.tencent.wework.login.api.IAccount

object CalEventHelper {
    private val logTag = "CalEventHelper"

    /**
     * Adapts a UserStateListener to the UserSessionListener that resolveCreatorName reports to;
     * with a null listener every result is dropped.
     */
    class DelegatingCallback(private val listener: UserStateListener?) :
        UserSessionListener {

        /**
         * The user is null when the name came from organizer or mail-sender fields rather than a
         * user lookup.
         */
        override fun onNameLoaded(name: String, user: User?) {
            listener?.onUserUpdate(name, user)
        }

        override fun onUrlLoaded(url: String) {
            listener?.onUserRemoved(url)
        }
    }

    fun isDeleted(detail: ScheduleDetail?): Boolean {
        return false
    }

    fun hasAttendees(detail: ScheduleDetail?): Boolean {
        // Looks only at attendees, not at the mail-source emails that getParticipantCount prefers.
        return !WwUtil.isArrayEmpty(detail?.attendees)
    }

    val isSupported: Boolean get() = false

    fun getModuleId(): Int {
        return -65000033
    }

    fun showError(activity: Activity?, errorCode: Int, errMsg: String) {
    }

    @JvmStatic
    fun isAllDay(detail: ScheduleDetail?): Boolean {
        // Bit value 1 of flag is the bit applyExceptionForStartTime sets or clears from an
        // exception's allDayEvent; a null detail is not all-day.
        return if (detail == null) false else WwUtil.hasFlag(detail.flag, 1L)
    }

    fun getParticipantCount(detail: ScheduleDetail?): Int {
        // Mail-source entries win over attendees: with 3 source emails and 5 attendees the count
        // is 3; with no source emails it falls back to 5, and a null detail gives 0.
        val size = detail?.sourceInfo?.emails?.size ?: 0
        return if (size <= 0) {
            detail?.attendees?.size ?: 0
        } else size
    }

    @JvmStatic
    fun toDecideStatus(status: Int): DecideStatus {
        // Nine raw status codes fold into three decisions; 0, negatives and any code above 9 map
        // to NONE.
        return when (status) {
            1, 6, 7 -> DecideStatus.UNDECIDE
            2, 3, 5 -> DecideStatus.ACCEPT
            4, 8, 9 -> DecideStatus.REFUSE
            else -> DecideStatus.NONE
        }
    }

    fun loadCreatorInfo(
        senderVid: Long,
        detail: ScheduleDetail?,
        listener: UserStateListener?
    ) {
        // Wrapping the listener lets callers that only know UserStateListener reuse the name and
        // avatar resolution below.
        resolveCreatorName(
            senderVid,
            detail,
            DelegatingCallback(listener)
        )
    }

    fun resolveCreatorName(
        senderVid: Long,
        detail: ScheduleDetail?,
        callback: UserSessionListener
    ) {
        // Holds the mail sender text built in the loop below; it stays empty if no usable entry is
        // marked as sender.
        var senderName = ""
        // With no detail there is nothing to resolve, so an empty name is reported once and no
        // avatar is looked up.
        if (detail == null) {
            callback.onNameLoaded("", null)
            return
        }
        var vid = senderVid
        // A senderVid of 0 falls back to the schedule's own creator vid; a negative senderVid is
        // kept and takes the organizer branch below.
        if (vid == 0L) {
            vid = ScheduleLogger.getEffectiveCreateVid(detail)
        }
        // Without a usable vid the name comes from organizerName, else organizerEmail, else empty,
        // and the avatar is looked up by organizer email even when that is empty.
        if (vid <= 0) {
            var str: String
            if (!WwUtil.isBytesEmpty(detail.organizerName)) {
                str = StringUtil3.utf8String(detail.organizerName)
            } else if (!WwUtil.isBytesEmpty(detail.organizerEmail)) {
                str = StringUtil3.utf8String(detail.organizerEmail)
            } else {
                str = ""
            }
            callback.onNameLoaded(str, null)
            val email = StringUtil3.utf8String(detail.organizerEmail)
            loadAvatarUrl(email, callback)
        } else {
            // A positive vid resolves through the user cache; UserCallback reports the display
            // name, the user and the head URL.
            ConversationManager2.getInstance().getUserFromCachePreferred(vid, UserCallback<Any>(callback))
        }

        // Events with two or more mail-source entries send a second onNameLoaded carrying the
        // sender text, which can be empty, so callers may get the name more than once.
        if (WwUtil.arrayLength(detail.sourceInfo?.emails) >= 2) {
            for (msgSourceParam in detail.sourceInfo.emails) {
                // Entries with neither email nor name are skipped before the sender check.
                if (WwUtil.isBytesEmpty(msgSourceParam.email) && WwUtil.isBytesEmpty(msgSourceParam.name)) {
                    continue
                }
                if (msgSourceParam.isSender) {
                    val name1 = msgSourceParam.name
                    if (name1 != null && msgSourceParam.email != null) {
                        // With both name and email the two are joined through the
                        // sender_name_with_email string; with only one of them, that one is used.
                        senderName = WwUtil.getString(
                            StringIds.sender_name_with_email,
                            StringUtil3.utf8String(
                                name1
                            ),
                            StringUtil3.utf8String(msgSourceParam.email)
                        )
                    } else if (msgSourceParam.email != null) {
                        senderName = StringUtil3.utf8String(msgSourceParam.email)
                    } else if (name1 != null) {
                        senderName = StringUtil3.utf8String(
                            name1
                        )
                    }
                    val email2 = StringUtil3.utf8String(msgSourceParam.email)
                    loadAvatarUrl(email2, callback)
                    // Only the first usable sender entry counts, and its email alone drives the
                    // avatar lookup.
                    break
                }
            }
            callback.onNameLoaded(senderName, null)
        }
    }

    /**
     * Moves the event's index times (seconds) to startTime (ms), keeping the event's duration, then
     * applies the exception for that start. A null index or a startTime of 0 or less moves nothing.
     */
    fun adjustEventTime(detail: ScheduleDetail?, startTime: Long) {
        val idxinfo = detail?.idxinfo
        if (idxinfo != null && startTime > 0) {
            val start = startTime / 1000
            // Example: starttime 1000 and endtime 4600 with startTime 7200000 ms give start 7200,
            // endtime 7200 + 3600 = 10800, so the one-hour length is kept.
            idxinfo.endtime = start + (idxinfo.endtime - idxinfo.starttime)
            idxinfo.starttime = start
        }
        // Runs even when idxinfo is null or startTime is not positive; in the latter case it
        // returns without changes.
        applyExceptionForStartTime(detail, startTime)
    }

    fun applyExceptionForStartTime(detail: ScheduleDetail?, startTime: Long) {
        // Nothing happens without exceptions; a non-positive startTime is logged and ignored.
        val size = detail?.extrainfo?.exceptioninfo?.size ?: 0
        if (size <= 0) return
        if (detail == null) return
        if (startTime <= 0) {
            Logger2.log(
                logTag,
                "adapt2QyMail: ",
                startTime
            )
            return
        }
        for (excpt in detail.extrainfo.exceptioninfo) {
            // Compared in seconds: startTime 7200500 ms matches an exception at 7200 because
            // integer division drops the 500 ms. Every match is applied in order, so with
            // duplicates the last one wins.
            if (startTime / 1000 == excpt.exceptStartTime) {
                detail.subject = excpt.subject
                // The whole reminder list is replaced by the exception's single offset.
                detail.remindertime = intArrayOf(excpt.reminderMinuteOffset)
                detail.location = excpt.location
                if (excpt.allDayEvent) {
                    detail.flag = detail.flag or 1
                } else {
                    // and -2 clears only bit value 1: a flag of 9 becomes 8, keeping the bit that
                    // isLocked tests.
                    detail.flag = detail.flag and -2
                }
            }
        }
    }

    private fun loadAvatarUrl(email: String?, callback: UserSessionListener?) {
        // 0x64 is passed unchanged to getAvatarUrl; the result code and URL are logged whatever
        // the outcome.
        MailService.getService().getAvatarUrl(email, 0x64, object :
            GetAvatarUrlCallback {
            override fun onResult(resultCode: Int, avatarUrl: String?) {
                Logger3.log(
                    logTag,
                    "updateCreatorInfo: ", resultCode, avatarUrl
                )
                // A null or empty URL is never forwarded, so the callback may get no onUrlLoaded
                // at all.
                if (!TextUtils.isEmpty(avatarUrl)) {
                    callback?.onUrlLoaded(avatarUrl!!)
                }
            }
        })
    }

    /**
     * T is unused. A null user reports an empty name.
     */
    class UserCallback<T>(val callback: UserSessionListener) :
        Callback1<User> {
        override fun onResult(arg: User?) {
            handleUser(arg)
        }

        fun handleUser(user: User?) {
            if (user == null) {
                callback.onNameLoaded("", null)
            } else {
                val name = user.getDisplayName(
                    "",
                    true,
                    StringIds.contact_concate_name
                )
                // The name is reported before the head URL, and a null user gets no onUrlLoaded.
                callback.onNameLoaded(name, user)

                val avatar = user.headUrl
                callback.onUrlLoaded(avatar)
            }
        }
    }

    fun getConvId(sourceParam: MsgSourceParam?): Long {
        if (sourceParam == null) {
            return 0
        } else if (sourceParam.convIdNew > 0) {
            return sourceParam.convIdNew
        } else {
            return sourceParam.convId
        }
    }

    fun canEdit(
        detail: ScheduleDetail?,
        calendar: WrapCalendarDetail?
    ): Boolean {
        // Editing needs membership, as attendee or creator the way isMine checks it, and a
        // calendar that CalendarBookManager reports writable.
        val isOwner = isAttendee(detail) || isOrganizer(detail)
        return isOwner && CalendarBookManager.helper.isWritable(calendar)
    }

    fun isSharedEvent(detail: ScheduleDetail?): Boolean {
        // A null detail reads as flag 0, so it is never shared.
        return WwUtil.hasFlag(
            if (detail != null) detail.flag else 0L,
            524288
        )
    }

    /** A schedule that repeats: its repeat rule is there and names a repetition (CalendarRepeatHelper2.isRepeatEnabled). */
    fun isRepeatEvent(detail: ScheduleDetail?): Boolean {
        return CalendarRepeatHelper2.isRepeatEnabled(detail?.extrainfo?.repeatinfo)
    }

    fun isLocked(detail: ScheduleDetail?): Boolean {
        // Bit value 8 of flag; a null detail is not locked.
        return if (detail == null) false else WwUtil.hasFlag(detail.flag, 8)
    }

    fun isMine(detail: ScheduleDetail?): Boolean {
        return isAttendee(detail) || isOrganizer(detail)
    }

    fun isAttendee(detail: ScheduleDetail?): Boolean {
        // The account has two vids, and a match on either one in the attendee list counts.
        val currentVid = MK.service(IAccount::class.java).currentVid
        val saasVid = MK.service(IAccount::class.java).saasVid
        return containsVid(currentVid, detail) || containsVid(
            saasVid,
            detail
        )
    }

    fun hasOccurrenceAttendees(occur: CalOccurrence?): Boolean {
        // A null occurrence, event or attendee list all count as zero attendees.
        val size =
            if (occur == null || occur.event == null || occur.event.attendees == null) 0 else occur.event.attendees.size
        return size > 0
    }

    fun isTencentMeetingEvent(detail: ScheduleDetail?): Boolean {
        // The flag check and meeting id are logged on every call, before the decision.
        Logger2.log(
            logTag,
            "isTecentMeetingEvent: ",
            WwUtil.hasFlag(if (detail != null) detail.flag else 0L, 262144),
            if (detail != null && detail.sourceInfo != null && detail.sourceInfo.txmeeting != null) detail.sourceInfo.txmeeting.meetingid else null
        )
        // Needs both the 262144 flag bit and a nonzero meeting id; either one alone returns false.
        return WwUtil.hasFlag(
            if (detail != null) detail.flag else 0L,
            262144
        ) && detail != null && detail.sourceInfo != null && detail.sourceInfo.txmeeting != null && detail.sourceInfo.txmeeting.meetingid != 0L
    }

    /** isTencentMeetingEvent under the name its callers use. */
    fun isMeetingEvent(detail: ScheduleDetail?): Boolean = isTencentMeetingEvent(detail)

    fun isSameStartTime(occur: CalOccurrence?): Boolean {
        // Compares calendar days, not exact times: both starts are in seconds and are scaled to ms
        // for DateUtil3.isSameDay. A null occurrence or event gives false.
        return if (occur == null || occur.event == null) false else DateUtil3.isSameDay(
            occur.starttime * 1000L,
            occur.event.idxinfo.starttime * 1000L
        )
    }

    fun isOrganizer(detail: ScheduleDetail?): Boolean {
        // Uses the same effective create vid as isCreatedBy and asks the account service whether
        // it is the current user.
        return if (detail == null) false else MK.service(
            IAccount::class.java
        )
            .isSelf(ScheduleLogger.getEffectiveCreateVid(detail))
    }

    fun isOneOffEvent(occur: CalOccurrence?): Boolean {
        // Only event type 1 counts; a null occurrence or event gives false.
        return occur != null && occur.event != null && occur.event.type == 1
    }

    /** Whether the schedule's creator (as ScheduleLogger.getEffectiveCreateVid reads it) is the given vid. */
    fun isCreatedBy(vid: Long, detail: ScheduleDetail?): Boolean {
        return detail != null && ScheduleLogger.getEffectiveCreateVid(detail) == vid
    }

    fun isFromExternalSource(detail: ScheduleDetail?): Boolean {
        // Only sourceType 13 counts, and a missing sourceInfo gives false.
        return detail != null && detail.sourceInfo != null && detail.sourceInfo.sourceType == 13
    }

    @JvmStatic
    fun isAppCreatedOccurrence(occurrence: CalOccurrence?): Boolean {
        return isAppCreatedEvent(occurrence?.event)
    }

    @JvmStatic
    fun isAppCreatedEvent(detail: ScheduleDetail?): Boolean {
        // Logs the schedule id as UTF-8 together with the flag result on each call.
        Logger2.log(
            logTag,
            "isAppCreatedEvent: name:" + (if (detail != null && detail.scheduleId != null) toUtf8String(
                detail.scheduleId
            ) else null) + ",",
            WwUtil.hasFlag(
                if (detail != null) detail.flag else 0L,
                4194304
            )
        )
        // Bit value 4194304 of flag; a null detail reads as 0.
        return WwUtil.hasFlag(
            if (detail != null) detail.flag else 0L,
            4194304
        )
    }

    fun containsVid(wxcid: Long, detail: ScheduleDetail?): Boolean {
        var isMine = false
        if (detail?.attendees == null || detail.attendees.size == 0) {
            return false
        }
        // Scans every attendee without stopping early; any vid match gives true.
        for (attendee in detail.attendees) {
            if (attendee.vid == wxcid) {
                isMine = true
            }
        }
        return isMine
    }

    /**
     * An event that came from a mail carries that mail's id (relativeId), which the event detail
     * page opens from its "from mail" row (entD).
     */
    fun isFromMailSource(detail: ScheduleDetail?): Boolean {
        return (detail?.sourceInfo?.relativeId ?: 0L) != 0L
    }

    // entD: the meeting row of the event detail (CalEventWeMeetingView) hands its context only.

    /** Opens the meeting home, where the booked meeting of the row is listed with its state. */
    fun joinMeetingDetail(context: Context) {
        // The context argument is not passed on.
        MeetingManager.get().startMeetingHomeActivity()
    }

    /** Opens the meeting module's home page in the app. */
    fun startTencentMeeting(context: Context) {
        MeetingManager.get().startNewTencentMeetingHomeFragment(context)
    }

    /** Without the meeting app, the same home page is where the app offers it. */
    fun jumpToDownloadTencentMeeting(context: Context) {
        MeetingManager.get().startNewTencentMeetingHomeFragment(context)
    }
}
