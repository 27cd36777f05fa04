/*
 * Builds the mail data a calendar event sends and the text shown for it. buildEmailParams puts the
 * logged-in user first as sender, then adds one entry per invitee, each filled by buildEmailParam.
 * buildEmailParam takes the sender address from getSenderEmail. buildMeetingRoomDesc turns a room
 * booking into a label only when it matches the given time window. subjectOrDefault swaps a
 * missing or blank subject for the localized no-subject text.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.bookmeeting.utils.BookMeetingUtils
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwUser
import com.tencent.weworklocal.foundation.model.User

object CalendarEmailHelper {
    fun buildEmailParams(calendarBook: WrapCalendarDetail, invites: Array<User>?): List<CalendarCgi.ScheduleSourceInfo.EmailParam> {
        val emailParams = mutableListOf<CalendarCgi.ScheduleSourceInfo.EmailParam>()
        val myUserInfo: User = AccountProvider.get().loginUser

        // The sender entry always comes first, so the list is never empty; null or empty invites
        // give a one-element list.
        emailParams.add(buildEmailParam(calendarBook, myUserInfo, true))

        if (invites != null && invites.isNotEmpty()) {
            for (invite in invites) {
                // Invitees whose remoteId equals the account vid are skipped, so the user is not
                // listed twice, once as sender and again as recipient.
                if (invite.remoteId == AccountProvider.get().vid) {
                    continue
                }
                val emailParam: CalendarCgi.ScheduleSourceInfo.EmailParam = buildEmailParam(calendarBook, invite, false)
                emailParams.add(emailParam)
            }
        }

        return emailParams
    }

    fun buildEmailParam(calendarBook: WrapCalendarDetail, user: User, isSelf: Boolean): CalendarCgi.ScheduleSourceInfo.EmailParam {
        val emailParam = CalendarCgi.ScheduleSourceInfo.EmailParam()

        emailParam.vid = user.remoteId
        emailParam.isSender = isSelf
        emailParam.name = StringUtil3.toBytes(user.displayName)

        if (isSelf) {
            emailParam.email = StringUtil3.toBytes(getSenderEmail(calendarBook))
        } else {
            val userInfo: WwUser.User? = user.info
            val email = userInfo?.alias ?: ""
            // An invitee's email is set only when the alias is non-empty, accountType is 2 and bit
            // 2048 of extraAttr2 is clear; otherwise email stays unset and only vid and name are
            // filled.
            if (email.isNotEmpty() && calendarBook.accountType == 2 &&
                    !WwUtil.hasFlag(user.extraAttr2, 2048L)
            ) {
                emailParam.email = StringUtil.toUtf8Bytes(email)
            }

            Logger3.log("CalendarBusinessHelper",
                    "buildEmailParams: ", user.displayName, " - ",
                    email, WwUtil.hasFlag(user.extraAttr2, 2048L))
        }
        return emailParam
    }

    fun getSenderEmail(calendarBook: WrapCalendarDetail?): String {
        var email:String = ""
        // Prefers the calendar's mailName, then the login user's email; with neither, including a
        // null calendarBook and no login email, the result is an empty string.
        val mailName = calendarBook?.mailName
        if(mailName != null && mailName.isNotEmpty()) {
            email = mailName
        } else {
            email = AccountProvider.get().loginUserInfo?.email?:""
        }

        return email
    }

    fun buildMeetingRoomDesc(calendar: CalendarCgi.ScheduleDetail?, startTime: Int, endTime: Int): String {
        val meetingRoomStringBuilder = StringBuilder()
        val items = calendar?.meetingRoombooked?.items

        // With booked items, a match needs an item whose start and end equal the given times
        // exactly; with no items, the date of startTime is compared to the booking's date.
        val matchMeetingRoom =
            if (items?.size ?: 0 > 0) {
                calendar?.meetingRoombooked?.items?.any { it.startTime == startTime && it.endTime == endTime } == true
            } else {
                BookMeetingUtils.toDateInt(startTime) == calendar?.meetingRoombooked?.date
            }

        // A null calendar, a missing booking or no match all give an empty string.
        return if(calendar == null ||
            calendar.meetingRoombooked == null ||
            !matchMeetingRoom) {
            meetingRoomStringBuilder.toString()
        }else {

            meetingRoomStringBuilder.append(
                StringUtil.toUtf8StringAlt(calendar.meetingRoombooked.roomname))

            // Output is the room name, then the building and floor in parentheses when either is
            // non-empty; e.g. room R, building B, floor F gives R(B-F), and the dash appears only
            // when both are present.
            if (calendar.meetingRoombooked.buildingname?.isNotEmpty() == true ||
                calendar.meetingRoombooked.floorname?.isNotEmpty() == true
            ) {
                meetingRoomStringBuilder.append("(")
                    .append(
                        calendar.meetingRoombooked.buildingname?.let { StringUtil.toUtf8StringAlt(it) }
                    )

                if (calendar.meetingRoombooked.buildingname?.isNotEmpty() == true &&
                    calendar.meetingRoombooked.floorname?.isNotEmpty() == true
                ) {
                    meetingRoomStringBuilder.append("-")
                }

                meetingRoomStringBuilder.append(
                    calendar.meetingRoombooked.floorname?.let { StringUtil.toUtf8StringAlt(it) }
                ).append(")")
            }

            meetingRoomStringBuilder.toString()
        }
    }

    fun subjectOrDefault(subject: String?): String {
        var waitDisplaySubject: String? = null

        subject?.let {
            if (it.isBlank()) {
                waitDisplaySubject = WwUtil.getString(StringRes9.mail_no_subject)
            } else {
                waitDisplaySubject = it
            }
        }

        // Null and blank subjects both fall back to the localized no-subject text; any other
        // subject is returned unchanged.
        return waitDisplaySubject ?: WwUtil.getString(StringRes9.mail_no_subject)
    }
}
