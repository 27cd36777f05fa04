/*
 * Opens the quick-meeting screen. It checks whether internal meetings are enabled and runs the
 * advanced-function check for the workbench quick-meeting scene. After the Bluetooth permission
 * step it registers the shared enter-meeting callback and launches the screen.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.os.Bundle
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.meeting.tencent_meeting.local_feature.util.InnerMeetingHelper
import com.tencent.wework.tencent_meeting.api.ITencentMeeting
import unnamed.Logger3
import unnamed.MeetingAdvancedLimitParam
import unnamed.StringRes
import unnamed.TopActivityFinder
import unnamed.tencentMeeting

suspend fun TencentMeetingPluginApi.doStartQuickMeetingView(activity: Activity) {
    val internalMeetingAuthResult = InnerMeetingHelper.checkInnerMeetingEnable(
        "startQuickMeetingView",
        WwUtil.getString(StringRes.internal_meeting_not_enable),
        activity, true, false)
    // The param uses the current top activity, while the activity argument is used only for the
    // internal-meeting check.
    val param = MeetingAdvancedLimitParam().apply {
        this.context = TopActivityFinder.topActivity()
        fromType = 1
        scene = MeetingAdvancedFuncCheckManager.FromScene.QUICK_MEETING_WORKBENCH.scene
        this.enableInternalMeeting = internalMeetingAuthResult
    }

    //执行入会限制检查
    if (MeetingAdvancedFuncCheckManager.isMeetingJoinAllowed(param)) {
        // A true result from isMeetingJoinAllowed ends the flow here, logged as a limit failure.
        Logger3.info("TencentMeetingHelper", "startQuickMeetingView checkMeetingJoinLimit fail")
        return
    }
    requestBluetoothPermission(TopActivityFinder.topActivity()) {
        tencentMeeting.setEnterMeetingCallback(EnterMeetingCallback)
        tencentMeeting.launch(WwUtil.appContext, ITencentMeeting.LaunchActivity.QUICK_MEETING, Bundle().apply {
            putInt("show_free_mark", param.showFreeMark);
            putBoolean("enable_internal_meeting", internalMeetingAuthResult)
        });
    }
}
