/*
 * Resolves the Deferred with one of two meeting push switches from ConfigManager, chosen by key.
 * An unknown key is logged as an error and resolves false instead of rejecting. Any Throwable
 * rejects the Deferred with CgiError code -1 and the throwable's message.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.Deferred
import unnamed.ConfigManager
import unnamed.Logger

/**
 * 获取会议布尔配置
 * @receiver MeetingOpenApiService
 * @param key String
 * @param defer Deferred
 */
internal suspend fun MeetingOpenApiService.getMeetingConfigValueBool(
    key: String,
    defer: Deferred<Boolean, CgiError, Void>
) {
    try {
        val value = when (key) {
            "CMD_BOOL_IS_CLOSE_MEETING_NOTIFY_PUSH" -> {
                ConfigManager.get().isCloseMeetingNotifyPush();
            }
            "CMD_BOOL_IS_CLOSE_MEETING_APNS_PUSH" -> {
                ConfigManager.get().isCloseMeetingApnsPush();
            }
            else -> {
                Logger.logE("MeetingOpenApiService", "getMeetingConfigValueBool key is unknown")
                false
            }

        }
        defer.resolve(value)
    } catch (t: Throwable) {
        Logger.logE("MeetingOpenApiService", "getMeetingConfigValueBool failed, t:${t}")
        defer.reject(CgiError.makeExcept(-1, t.message))
    }
}
