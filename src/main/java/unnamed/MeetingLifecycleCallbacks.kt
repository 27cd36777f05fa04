/*
 * Listens to meeting events and logs them. On each progress update it stores the current uptime in
 * TMKV and forwards the event to MeetingOpenApiService as a leave-meeting notification.
 */
package unnamed

import android.os.SystemClock
import com.tencent.wemeet.sdk.util.TMKV
import com.tencent.wework.meeting.tencent_meeting.util.MeetingOpenApiService

class MeetingLifecycleCallbacks : TextEventListener {
    override fun onStatusUpdated(inviteInfo: String, retInfo: String) {
        Logger3.log("TMLifecycleCallbacks", "preload complete!")
    }

    override fun onProgressUpdated(action: Int, event: Int, msg: String, meetingCode: String) {
        Logger3.log("TMLifecycleCallbacks", "onLeaveMeeting!")
        // The uptime is written before the forward, and any exception from either step is
        // swallowed.
        runCatching {
            TMKV.setUptimeMillis(SystemClock.uptimeMillis())
            MeetingOpenApiService.onLeaveMeeting(action, event, msg, meetingCode)
        }
    }


    override fun onNameUpdated(meetingInfo: String, retInfo: String) {
    }
}
