/*
 * Carries out a meeting join: it runs the advanced-function check for the join scene and copies
 * the resulting free-mark flag into the meeting param. After the Bluetooth permission step it
 * registers a one-shot result listener and enters the meeting.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.Context
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingPluginApi.EnterMetingParamWrapper
import com.tencent.wework.tencent_meeting.api.TencentMeetingParam
import unnamed.EnterMeetingResultListener
import unnamed.Logger3
import unnamed.MeetingAdvancedLimitParam
import unnamed.ProgressDelegate
import unnamed.tencentMeeting

suspend fun enterMeetingBody(
        context: Context, meetingParam: TencentMeetingParam, weworkParam: EnterMetingParamWrapper
) {
    val param = MeetingAdvancedLimitParam().apply {
        this.context = context
        this.meetingId = meetingParam.meetingId
        this.meetingCode = meetingParam.meetingCode
        fromType = 0
        scene = MeetingAdvancedFuncCheckManager.FromScene.JOIN.scene
        this.ignoreMeetingAdvanceFuncCheck = weworkParam.ignoreMeetingAdvanceFuncCheck
    }
    // A true result ends the join before any listener is registered or the meeting is entered.
    if (MeetingAdvancedFuncCheckManager.isMeetingJoinAllowed(param)) {
        return
    }
    // The copy comes after the check so the launch sees the showFreeMark value the check left on
    // param.
    meetingParam.showFreeMark = param.showFreeMark

    TencentMeetingPluginApi.requestBluetoothPermission(context) {
        unnamed.tencentMeeting.setEnterMeetingCallback(object: EnterMeetingResultListener {
            override fun onEnterMeeting(retcode: Int, errMsg: String?, meetingCode: String?) {
                // Cleared first on every result, whatever the retcode.
                TencentMeetingPluginApi.enterMeetingFlag.set(false)
                Logger3.info("TencentMeetingHelper", "internalEnterMeeting", "onEnterMeeting", retcode, errMsg, meetingCode)
                // Pass the result on when the context listens for it too
                (context as? EnterMeetingResultListener)?.onEnterMeeting(retcode, errMsg, meetingCode)
                val service = MeetingPluginService.getService()
                service?.ReportJoinMeetingCode(meetingCode)
                // Dismisses any progress indicator, then unregisters this listener so it handles
                // only one result.
                ProgressDelegate.dismissProgress()
                tencentMeeting.setEnterMeetingCallback(null)
            }
        })
        unnamed.tencentMeeting.enterMeeting(WwUtil.appContext, meetingParam)
    }
}
