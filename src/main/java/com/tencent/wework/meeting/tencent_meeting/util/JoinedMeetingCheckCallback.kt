/*
 * Resolves deferred with whether the joined-meeting Bundle matches the expected meeting, checking
 * the code first and then the id. A non-blank meeting_code equal to expectedMeetingCode matches.
 * Otherwise, a nonzero meeting_id equal to expectedMeetingId matches. Any exception, including one
 * from a null Bundle, resolves false.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.os.Bundle
import com.tencent.wework.common.utils.toUnsignedLong
import org.jdeferred.impl.DeferredObject
import unnamed.WwLog
import org.jdeferred.DoneCallback

/**
 * 腾讯会议 hasJoinedMeeting 判断时的回调。
 *
 * @param expectedMeetingCode 期望的 meetingCode
 * @param expectedMeetingId 期望的 meetingId
 * @param deferred 异步结果
 */
class JoinedMeetingCheckCallback(
        private val expectedMeetingCode: String?,
        private val expectedMeetingId: Long?,
        private val deferred: DeferredObject<Boolean, Exception, Void>
) : DoneCallback<Bundle?> {
    private fun handleJoinedResult(info: Bundle?) {
        try {
            val meetCode = info!!.getString("meeting_code", "")
            val meetingIdText = info.getString("meeting_id", "0")
            val meetingId = meetingIdText.toUnsignedLong()
            var flag = false
            // Example: meeting_code is blank, meeting_id parses to 42, and expectedMeetingId is
            // 42, which gives true. A missing id defaults to "0" and so never matches.
            if (!meetCode.isBlank() && meetCode == expectedMeetingCode) {
                flag = true
            } else if (meetingId != 0L && expectedMeetingId != null && meetingId == expectedMeetingId) {
                flag = true
            }
            // Leaves the value alone if deferred was already resolved before this callback ran.
            if (!deferred.isResolved()) {
                deferred.resolve(flag)
            }
        } catch (e: Exception) {
            WwLog.error("TencentMeetingHelper", "hasJoinedMeeting error", e)
            deferred.resolve(false)
        }
    }

    override fun onDone(result: Bundle?) {
        handleJoinedResult(result)
    }
}
