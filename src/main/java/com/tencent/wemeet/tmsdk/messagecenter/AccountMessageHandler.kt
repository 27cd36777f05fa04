/*
 * Routes account results by msgType. Types 1 and 2 set MeetingStateStore's authorized flag (true
 * and false) only when result is 0, then forward to listener. Type 3 copies is_logged_in into that
 * flag, types 5 and 6 hand open_id or app_uid to one-shot callbacks, and types 4 and 7 forward
 * cancellation and completion. Unknown types are ignored, and a null listener drops the forwarded
 * event.
 */
package com.tencent.wemeet.tmsdk.messagecenter

import android.os.Bundle
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import unnamed.MeetingStateStore
import unnamed.RequestCallback
import unnamed.TaskCallback

/**
 * 账号体系消息回调
 */
class AccountMessageHandler : RequestCallback {
    var listener: TaskCallback? = null
    var openIdCallback: ((String) -> Unit)? = null
    var appUidCallback: ((String) -> Unit)? = null

    override fun onResult(msgType: Int, result: Int, message: String?, extras: Bundle?) {
        SDKLogUtils.logDebug { "handleMessage msgType=$msgType, result=$result, message=$message, extras=$extras" }
        when (msgType) {
            1 -> {
                SDKLogUtils.logDebug { "login result: " + (listener != null).toString() }
                if (result == 0) {
                    MeetingStateStore.setAuthorized(true)
                }
                listener?.notifyFailed(result, message ?: "")
            }

            2 -> {
                // Null extras and a missing key both give type 1.
                val type: Int = extras?.getInt("type", 1) ?: 1
                if (result == 0) {
                    MeetingStateStore.setAuthorized(false)
                }
                listener?.notifyProgress(type, result, message ?: "")
            }

            3 -> {
                if (extras != null) MeetingStateStore.setAuthorized(extras.getBoolean("is_logged_in", false))
            }

            4 -> {
                listener?.onCancelled()
            }

            5 -> {
                val openId: String = extras?.getString("open_id", "") ?: ""
                openIdCallback?.invoke(openId)
                // Cleared after use, so a later type-5 message without a newly set callback is
                // dropped; a missing id is delivered as an empty string.
                openIdCallback = null
            }

            6 -> {
                val appUid = extras?.getString("app_uid", "") ?: ""
                appUidCallback?.invoke(appUid)
                appUidCallback = null
            }

            7 -> {
                listener?.notifyCompleted(result, message ?: "")
            }
        }
    }
}
