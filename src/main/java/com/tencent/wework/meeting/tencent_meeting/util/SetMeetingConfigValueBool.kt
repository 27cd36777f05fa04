/*
 * Maps a known string key to the matching ConfigManager boolean setter and resolves the deferred
 * with that setter's result.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.Deferred
import unnamed.ConfigManager
import unnamed.Logger

/**
 * 设置会议的布尔配置项
 */
suspend fun setMeetingConfigValueBool(key: String, value: Boolean, defer: Deferred<Boolean, CgiError, Void>) {
    try {
        var result = when (key) {
            "CMD_BOOL_IS_CLOSE_MEETING_APNS_PUSH" -> {
                ConfigManager.get().setIsCloseMeetingApnsPush(value)
            }
            "CMD_BOOL_IS_CLOSE_MEETING_NOTIFY_PUSH" -> {
                ConfigManager.get().setIsCloseMeetingNotifyPush(value)
            }
            else -> {
                // An unrecognised key is logged and resolves false, not a rejection, so callers
                // cannot tell it apart from a setter returning false.
                Logger.e("MeetingOpenApiService", "setMeetingConfigValueBool key is unknown")
                false
            }
        }
        defer.resolve(result)
    } catch (t: Throwable) {
        // Only thrown errors reject, and always with code -1.
        Logger.e("MeetingOpenApiService", "setMeetingConfigValueBool failed, t:$t")
        defer.reject(CgiError.makeExcept(-1, t.message))
    }
}
