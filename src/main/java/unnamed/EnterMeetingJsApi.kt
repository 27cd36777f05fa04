/*
 * JS bridge handler "enterMeeting" trims the meetinginfo string from the bundle and passes it to
 * MeetingManager to enter a local meeting.
 */
package unnamed

import android.content.Context
import android.os.Bundle

class EnterMeetingJsApi(val api: ActivityHost, val appContext: Context) : JsApiBase(api, "enterMeeting") {
    override fun run(host: ActivityHost?, callbackId: String?, paramsData: Bundle?) {
        // The value is null when the bundle is null, and empty when the key is absent.
        val meetingInfo = paramsData?.getString("meetinginfo", "")?.trim()
        MeetingManager.getInstance().setEnterMeetingCallback(object : EnterMeetingCallback {})

        MeetingManager.getInstance().enterLocalMeetingByJSON(appContext, meetingInfo)
    }
}
