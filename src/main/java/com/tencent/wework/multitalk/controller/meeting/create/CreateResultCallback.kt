/*
 * Handles the server reply to a meeting appointment request for a VoipMeetingCreateActivity. It
 * logs the result, hides the progress and passes the code to MeetingLimits.handleErrorCode. On
 * code 0 with data, it parses a StartMeetingAppointRsp and broadcasts the appointment. Only after
 * MeetingLimits.checkVersionCompatible calls back does it tell the activity and report the
 * hardware booking.
 */
package com.tencent.wework.multitalk.controller.meeting.create

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.ICommonPbDataCallback
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.statistics.SS
import unnamed.Logger3
import unnamed.MeetingLimits

class CreateResultCallback(private val activity: VoipMeetingCreateActivity) : ICommonPbDataCallback {

    override fun onResult(code: Int, errorMsg: String?, data: ByteArray?) {
        Logger3.logResult(VoipMeetingCreateActivity.getLogTag(activity), "createMeetingAppoint", code, errorMsg)
        // Progress is dismissed before any branch, so it also closes on error codes or null data.
        activity.dismissProgress()
        try {
            MeetingLimits.handleErrorCode(activity, code, errorMsg)
            if (code != 0) return
            data?.also {
                VoipMeetingCreateActivity.triggerCreateEntryReport(activity)
                val rsp = VoipConference.StartMeetingAppointRsp.parseFrom(data)
                val meetingInfo = rsp.appoint
                WwUtil.getEventCenter().post("CLOUD_MEETING_TOPIC", 102, 0, 0, meetingInfo)
                MeetingLimits.checkVersionCompatible(activity, rsp.versionSmallerVids) {
                    try {
                        meetingInfo?.also {
                            activity.onCreateSuccess(it)
                        }
                        if (WwUtil.isEmpty(activity.deviceSelected)) return@checkVersionCompatible
                        SS.valueReporter.reportWithValue("meeting_hardware_book", meetingInfo?.meetingId.toString())
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Throwable) {
            // Failures while parsing data land here and are only printed; the activity is not
            // told.
            e.printStackTrace()
        }
    }
}
