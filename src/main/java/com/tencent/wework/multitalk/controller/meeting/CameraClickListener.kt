/*
 * Click handler for the camera row: it reports the click, then sends camera control `action` for
 * the activity's vid through handleMeetingControl and leaves the reply to CameraResultCallback.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.view.View
import com.tencent.wework.statistics.SS
import unnamed.MeetingUtil

class CameraClickListener(internal val activity: MeetingMemberCtrlActivity, internal val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        SS.reporter.report("meeting_managevideo_single", this.activity.meeting.getMeetingId().toString())
        // Action 4 is reported as closing and 3 as opening; any other value gets only the first
        // report.
        if (this.action == 4) {
            MeetingUtil.reportEvent("meeting_singlevideo_close")
        }else if (this.action == 3) {
            MeetingUtil.reportEvent("meeting_singlevideo_open")
        }
        this.activity.meeting.handleMeetingControl(
                this.action,
                2,
                0,
                longArrayOf(this.activity.vid),
                CameraResultCallback(this)
        )
    }
}
