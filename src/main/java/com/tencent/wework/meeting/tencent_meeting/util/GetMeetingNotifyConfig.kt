/*
 * Reads both meeting push switches and resolves the deferred with a JSON object keyed by the same
 * names that getMeetingConfigValueBool accepts, e.g.
 * {"CMD_BOOL_IS_CLOSE_MEETING_NOTIFY_PUSH":false,"CMD_BOOL_IS_CLOSE_MEETING_APNS_PUSH":true}. If
 * either read throws, it rejects with code -1.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.google.gson.Gson
import com.tencent.wework.foundation.callback.CgiError
import unnamed.ConfigManager
import unnamed.ResultDeferred
import unnamed.Logger

import java.util.HashMap

/**
 * 获取会议推送配置信息
 * @receiver MeetingOpenApiService
 * @param defer Deferred
 */
internal suspend fun MeetingOpenApiService.getMeetingNotifyConfig(
    defer: ResultDeferred
) {
    try {
        val isCloseMeetingNotify = ConfigManager.get().isCloseMeetingNotifyPush();
        val isCloseMeetingApns = ConfigManager.get().isCloseMeetingApnsPush();
        val resultMap = HashMap<String, Boolean>()
        resultMap["CMD_BOOL_IS_CLOSE_MEETING_NOTIFY_PUSH"] = isCloseMeetingNotify
        resultMap["CMD_BOOL_IS_CLOSE_MEETING_APNS_PUSH"] = isCloseMeetingApns
        defer.resolve(Gson().toJson(resultMap))
    } catch (t: Throwable) {
        Logger.logE("MeetingOpenApiService", "getMeetingNotifyConfig failed, t:${t}")
        defer.reject(CgiError.makeExcept(-1, t.message))
    }
}
