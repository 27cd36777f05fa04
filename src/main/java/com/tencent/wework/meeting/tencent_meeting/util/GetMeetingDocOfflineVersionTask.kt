/*
 * Fetches the version string for a doc id through MeetingOpenApiService, logs it and resolves the
 * deferred with it; any throwable rejects with code -1.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import unnamed.Logger
import unnamed.ResultDeferred

class GetMeetingDocOfflineVersionTask(private val docId: String, private val defer: ResultDeferred) {
    suspend fun run() {
        try {
            val version: String = MeetingOpenApiService.invokeFetchDocVersion(docId)
            Logger.info("MeetingOpenApiService", "GetDocVersion", docId, version)
            defer.resolve(version)
        } catch (exp: Throwable) {
            defer.reject(CgiError.makeExcept(-1, exp.message))
        }
    }
}
