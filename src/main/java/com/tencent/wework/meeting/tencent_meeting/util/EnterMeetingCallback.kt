/*
 * Handles an enter-meeting result once: it logs the result, reports the code to the plugin service
 * when that service exists, then unregisters itself.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import unnamed.EnterMeetingResultListener
import unnamed.Logger3
import unnamed.tencentMeeting

object EnterMeetingCallback: EnterMeetingResultListener {
    override fun onEnterMeeting(retcode: Int, errMsg: String?, meetingCode: String?) {
        Logger3.info("TencentMeetingHelper", "enterMeeting", "onEnterMeeting", retcode, errMsg, meetingCode)
        val service = MeetingPluginService.getService();
        service?.ReportJoinMeetingCode(meetingCode);
        // Clearing the listener stops later results from reaching this shared object.
        tencentMeeting.setEnterMeetingCallback(null);
    }
}
