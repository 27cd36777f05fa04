/*
 * Loads the meeting's schedule data, converts it into a calendar occurrence and opens the schedule
 * screen in modify mode with it.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import unnamed.EnterpriseProvider
import unnamed.Logger
import unnamed.MeetingScheduleParams

/**
 * 跳转修改会议界面
 */
suspend fun startMeetingModifyActivity(meetingId: Long, meetingUrl: String) {
    try {
        //获取会议日程数据并转为CalOccurrence
        val scheduleDataJson = MeetingOpenApiService.invokeFetchMeetingSchedule(meetingId, meetingUrl)
        val occurrence = MeetingOpenApiService.invokeFetchCalendarEvent(scheduleDataJson)
        //进入会议编辑界面
        Logger.d("MeetingOpenApiService", "startMeetingModifyActivity", meetingId, scheduleDataJson)
        EnterpriseProvider.get().startMeetingScheduleOrModifyActivity(com.tencent.wework.common.utils.WwUtil.appContext, MeetingScheduleParams().apply {
            this.occurrence = occurrence
            this.isModify = true
            this.sourceType = 22
        })
    } catch (e: Exception) {
        // Errors from either fetch or the launch are only logged, and no result is reported back
        // to a caller.
        Logger.e("MeetingOpenApiService", "startMeetingModifyActivity Fail", e)
    }
}
