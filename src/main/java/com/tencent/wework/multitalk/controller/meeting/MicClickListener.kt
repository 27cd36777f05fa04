/*
 * Click handler for the mic row: it reports the click, then either refuses action 1 with a toast
 * when the target's mic is forbidden, or sends mic control `action` for the activity's vid and
 * leaves the reply to MicResultCallback.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.view.View
import com.tencent.wework.statistics.SS
import unnamed.MeetingUtil
import unnamed.StringRes2
import unnamed.ToastUtil

class MicClickListener(internal val activity: MeetingMemberCtrlActivity, internal val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        SS.reporter.report("meeting_managemic_single", this.activity.meeting.getMeetingId().toString())
        // Only actions 2 and 1 get the extra mute or unmute report; actions 3 and 4 get just the
        // first one.
        if (this.action == 2) {
            MeetingUtil.reportKv("meeting_mutedsingle_click")
        } else if (this.action == 1) {
            MeetingUtil.reportKv("meeting_unmutedsingle_click")
        }


        // The forbidden check applies to action 1 only, so actions 3 and 4 are sent without it.
        if (this.action == 1 && this.activity.meeting.isMicForbidden(this.activity.vid)) {
            ToastUtil.showTextRes(StringRes2.mic_open_forbidden)
        } else {
            this.activity.meeting.handleMeetingControl(
                    this.action,
                    1,
                    0,
                    longArrayOf(this.activity.vid),
                    MicResultCallback(this)
            )
        }
    }

}
