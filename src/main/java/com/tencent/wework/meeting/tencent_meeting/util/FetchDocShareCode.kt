/*
 * Requests the share code for the chosen document in the given meeting, copies the code and URL
 * prefix into a MeetingSelectShareDocRsp, settles the deferred with it and finishes the activity.
 * Success and failure both resolve rather than reject, so callers must check succ. Either way the
 * page is closed after the deferred is resolved.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.MeetingSelectShareDocRsp
import org.jdeferred.Deferred
import unnamed.Logger
import unnamed.Utf8Kt

/**
 * 获取文档分享code
 */
suspend fun fetchDocShareCode(meetingId: Long, docId: String, defer: Deferred<MeetingSelectShareDocRsp, CgiError, Void>, superActivity: Activity) {
    try {
        //根据选择的文档id获取文档分享code
        val docCode: TencentMeetingProtocol.GetDocCodeByDocIdRsp = MeetingOpenApiService.invokeFetchDocCodeByDocId(
                TencentMeetingProtocol.GetDocCodeByDocIdReq().apply {
                    this.meetingid = meetingId
                    this.docid = docId
                })
        MeetingSelectShareDocRsp().apply {
            this.docCode = Utf8Kt.toUtf8StringAlt(docCode.doccode)
            this.docUrlPrefix = Utf8Kt.toUtf8StringAlt(docCode.docCodeUrl)
            this.succ = true
        }.run {
            defer.resolve(this)
            //关闭页面
            superActivity.finish()
        }
    } catch (e: Throwable) {
        // Any throwable from the request or the string conversion lands here; the message goes
        // into errorMsg with succ false instead of rejecting the deferred.
        Logger.e("MeetingOpenApiService", "GetDocShareCodeBySelectDocId", e.message)
        MeetingSelectShareDocRsp().apply {
            succ = false
            errorMsg = e.message
        }.run {
            defer.resolve(this)
            //关闭页面
            superActivity.finish()
        }
    }
}
