/*
 * Maps pre-meeting results onto ResultListener2. Code 3 reports progress. Code 1 completes the
 * attempt: it sets in-meeting on success and ends the joining state. Code 2 reports failure. Code
 * 4 ends the joining state only when the result is nonzero.
 */
package com.tencent.wemeet.tmsdk.messagecenter

import android.os.Bundle
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import unnamed.MeetingStateStore
import unnamed.RequestCallback
import unnamed.ResultListener2

class PreMeetingMessageHandler : RequestCallback {
    var callback: ResultListener2? = null

    override fun onResult(
        what: Int,
        result: Int,
        message: String?,
        arg: Bundle?
    ) {
        SDKLogUtils.logDebug { "handleMessage what=$what, result=$result, message=$message, arg=${arg?.keySet()}" }
        when (what) {
            3 -> {
                val stage = arg?.let {
                    // NONE is used only for a null bundle. A bundle without "action_type" gives 0.
                    it.getInt("action_type")
                } ?: ResultListener2.NONE
                callback?.onProgress(stage, result, message ?: "")
            }
            1 -> {
                if (result == 0) {
                    MeetingStateStore.setInMeeting(true)
                }
                // Cleared on success and failure alike, unlike the in-meeting flag above.
                MeetingStateStore.setJoiningMeeting(false)
                callback?.onComplete(result, message ?: "", arg?.getString("meeting_code") ?: "")
            }
            2 -> {
                callback?.onFailure(result, message ?: "")
            }
            4 -> {
                if (result != 0) {
                    MeetingStateStore.setJoiningMeeting(false)
                }
            }
        }
    }
}
