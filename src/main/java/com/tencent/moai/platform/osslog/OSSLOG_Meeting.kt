/*
 * Sets the meeting event to report in shared object state, then returns one lazily created
 * reporter whose report() reads that state when it runs. A call to report() sends whichever event
 * the last selector set, so each selector must be called right before report(). Nothing guards
 * that state, so selectors on different threads can overwrite each other's event. The report
 * combines vid, corp id, event, logId and extra into comma-separated params and writes them
 * through LogFlusher as a NORMAL report.
 */
package com.tencent.moai.platform.osslog

import moai.oss.local.OssPattern
import moai.oss.local.ReportType
import unnamed.FeatureSwitch
import unnamed.LogFlusher
import unnamed.Logger7

object OSSLOG_Meeting {
    private val TAG = OSSLOG_Meeting::class.java.simpleName

    private var event = ""
    private const val appId = 80000321
    private var logId = 1L
    /**
     * Built once on first use and shared by every selector; it keeps no fields of its own, so all
     * varying input comes from the object's event.
     */
    private val reporter = lazy { MeetingReporter() }
    private var extra = ""


    fun reportWhyQuickMeeting(): MeetingReporter {
        OSSLOG_Meeting.event = "why_quick_meeting"
        return getReporter()
    }


    fun reportWhyBookMeeting(): MeetingReporter {
        OSSLOG_Meeting.event = "why_book_meeting"
        return getReporter()
    }

    fun reportRhhyQuickMeeting(): MeetingReporter {
        OSSLOG_Meeting.event = "rhhy_quick_meeting"
        return getReporter()
    }

    fun reportRhhyBookMeeting(): MeetingReporter {
        OSSLOG_Meeting.event = "rhhy_book_meeting"
        return getReporter()
    }

    private fun getReporter() = reporter.value

    class MeetingReporter {
        fun report() {
            Logger7.debug(TAG, "logId: $appId event $event")
            val pattern = OssPattern.DEFAULT
            pattern.logId(appId)
            // appId goes only to pattern.logId, while the fourth field is logId, which stays 1
            // because nothing in this object reassigns it.
            val args = String.format(
                "%d,%d,%s,%d,%s",
                FeatureSwitch.getVid(),
                FeatureSwitch.getCorpId(),
                event,
                logId,
                OSSLOG_Meeting.extra
            )
            pattern.params(args)
            pattern.build()
                .let { LogFlusher.getInstance().write(it, ReportType.NORMAL) }
        }
    }
}
