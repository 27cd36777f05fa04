/*
 * Singleton helper that formats meeting codes for display and answers questions about a
 * TmMeetingRecordItem. It reports type flags, whether the current account's vid created the
 * meeting or is invited, and the attachment decoded from docUrl. formatMeetingCode writes the
 * shared groupSize field on every call before it groups characters.
 */
package unnamed

import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.login.api.IAccount

object MeetingPluginHelper {
    /** The object, under the name Java callers (MeetingApiImpl) reach it by. */
    @JvmField
    val instance: MeetingPluginHelper = this

    /**
     * Inserts separators by code length. For codes of length 0 to 10, it uses groups of 3 with a
     * separator only after positions 3 and 6, so "123456789" becomes "123-456-789" and a
     * 10-character code becomes "123-456-7890". Length 11 is split 3-4-4. Any longer code gets
     * groups of 4, so "123456789012" becomes "1234-5678-9012". An empty code returns "".
     */
    fun formatMeetingCode(meetingCode: String, separator: String = getStringRes(R.string.meeting_code_separator)): String {
        val builder = StringBuilder()
        return if (meetingCode.length in 0..10) {
            groupSize = 3
            for (i in meetingCode.indices) {
                builder.append(meetingCode[i])
                if (i % this.groupSize == this.groupSize - 1) {
                    // no separator after the ninth character
                    if (i + 1 != 9 && i + 1 != 10 && i + 1 != meetingCode.length) {
                        builder.append(separator)
                    }
                }
            }
            builder.toString()
        } else if (meetingCode.length == 11) {
            // The second insert at index 8 already counts the first separator; with a
            // one-character separator, "12345678901" becomes "123-4567-8901".
            val strBuilder = StringBuilder(meetingCode)
            strBuilder.insert(3, separator)
            strBuilder.insert(8, separator)
            strBuilder.toString()
        } else {
            groupSize = 4
            for (i in meetingCode.indices) {
                builder.append(meetingCode[i])
                if (i % this.groupSize == this.groupSize - 1) {
                    if (i + 1 != meetingCode.length) {
                        builder.append(separator)
                    }
                }
            }
            builder.toString()
        }
    }

    /** A webinar: meeting type 1 (as the calendar's meeting view reads it). */
    fun isWebinar(item: TencentMeetingProtocol.TmMeetingRecordItem?): Boolean = item?.meetingType == 1

    /**
     * True only when docUrl decodes to an attachment whose type equals 35; a null item or a failed
     * parse gives false.
     */
    fun isDocAttachment(item: TencentMeetingProtocol.TmMeetingRecordItem?): Boolean {
        val attachInfo = parseMeetingAttach(item)
        return (attachInfo != null) && (attachInfo.type == 35)
    }

    fun isInvitee(item: TencentMeetingProtocol.TmMeetingRecordItem?): Boolean {
        if (item == null) return false
        // The == true comparison turns a null inviteList into false instead of null.
        return item.inviteList?.any { it.vid == IAccount.get().currentVid } == true
    }

    fun isInvolved(item: TencentMeetingProtocol.TmMeetingRecordItem?): Boolean = isInvitee(item) || isCreator(item)

    fun isCreator(item: TencentMeetingProtocol.TmMeetingRecordItem?): Boolean =
            (item != null && item.creatorVid == IAccount.get().currentVid)

    fun isBinaryMeeting(item: TencentMeetingProtocol.TmMeetingRecordItem?): Boolean = (item?.binaryMeetingType == 1)

    /**
     * Decodes docUrl as a ScheduleSummary message and returns its attach field. A null item or
     * docUrl returns null, and any parse exception is logged and also yields null.
     */
    fun parseMeetingAttach(item: TencentMeetingProtocol.TmMeetingRecordItem?): WwOpenapi.RichTextMsgAttach? {
        if (item?.docUrl == null) return null
        val attachInfo = try {
            val summary = CalendarCgi.ScheduleSourceInfo.ScheduleSummary.parseFrom(item.docUrl)
            summary.attach
        } catch (e: Exception) {
            Logger.error("MeetingPluginHelper", "meetingAttachUrl Error", e)
            null
        }
        return attachInfo
    }

    /**
     * Set to 3 or 4 by formatMeetingCode before grouping, so after a call it holds the value of
     * the last branch that assigned it.
     */
    @JvmField
    var groupSize = 3
}
