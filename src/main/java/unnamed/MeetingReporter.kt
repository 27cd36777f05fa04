/*
 * Reports a key with count 1 and the meeting id, defaulting to the current session's, unless
 * Config2.enabled is false.
 */
package unnamed

import com.tencent.wework.statistics.SS

object MeetingReporter {
	fun reportMeetingEvent(key: String, meetingId: Long = CallSessionManager.getCurrentSession().meetingId) {
		if (Config2.enabled.not()) return
		Logger3.info("HMAccount.Report", "report [79505801, $key, $meetingId]")
		SS.report(79505801, key, 1, meetingId.toString())
	}
}
