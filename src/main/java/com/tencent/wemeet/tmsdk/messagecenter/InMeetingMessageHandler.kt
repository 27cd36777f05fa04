/*
 * Turns in-meeting results into TextEventListener calls. Code 1 reports progress and, on result 0,
 * clears both the in-meeting and joining flags. Codes 2 and 3 forward the bundle's "info" text,
 * and skip the call when no bundle is sent.
 */
package com.tencent.wemeet.tmsdk.messagecenter

import android.os.Bundle
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import unnamed.MeetingStateStore
import unnamed.RequestCallback
import unnamed.TextEventListener

class InMeetingMessageHandler : RequestCallback {
    var callback: TextEventListener? = null

    override fun onResult(
        what: Int,
        result: Int,
        message: String?,
        arg: Bundle?
    ) {
        SDKLogUtils.logDebug { "handleMessage what=$what, result=$result, message=$message, arg=${arg?.keySet()}" }
        when (what) {
            1 -> {
                // Falls back to 1 both when the bundle is null and when it lacks "type".
                val type = arg?.getInt("type", 1) ?: 1
                val meetingCode = arg?.getString("meeting_code")
                if (result == 0) {
                    MeetingStateStore.setInMeeting(false)
                    MeetingStateStore.setJoiningMeeting(false)
                }
                // Called for any result; the state flags above change only on 0.
                callback?.onProgressUpdated(type, result, message ?: "", meetingCode ?: "")
            }
            2 -> {
                if (arg != null) {
                    callback?.onStatusUpdated(arg.getString("info", ""), "")
                }
            }
            3 -> {
                if (arg != null) {
                    callback?.onNameUpdated(arg.getString("info", ""), "")
                }
            }
        }
    }
}
