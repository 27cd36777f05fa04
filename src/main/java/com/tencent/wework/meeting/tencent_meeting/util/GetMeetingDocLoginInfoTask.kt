/*
 * Fetches a meeting doc login response for the given login request through MeetingOpenApiService
 * and resolves the deferred with it, or rejects it with code -1 on any throwable.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.gylogin.proto.GyLoginProto
import unnamed.ResultDeferred

class GetMeetingDocLoginInfoTask(private val req: GyLoginProto.LoginReq, private val defer: ResultDeferred) {
    suspend fun run() {
        try {
            val rsp: GyLoginProto.LoginRsp = MeetingOpenApiService.invokeFetchMeetingDocToken(req)
            defer.resolve(rsp)
        } catch (exp: Throwable) {
            defer.reject(CgiError.makeExcept(-1, exp.message))
        }
    }
}
