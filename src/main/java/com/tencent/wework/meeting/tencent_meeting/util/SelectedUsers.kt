/*
 * Runs the member-selection pipeline for a meeting as sequential suspend calls and settles the
 * given deferred with the outcome. The booking limit and the openid-to-vid lookup feed the
 * collection step, whose result then drives the ticket fetch, the Weixin user check and the plugin
 * notification. An exception from any step rejects the deferred with code -1 and the exception's
 * message. Otherwise the deferred resolves with the ticket's selectedUserRsp as JSON.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import androidx.core.util.size
import com.google.gson.Gson
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import org.jdeferred.impl.DeferredObject
import unnamed.Logger3

/**
 * 处理会议人员选择的结果
 */
suspend fun selectedUsers(req: TencentMeetingProtocol.SelectUserReq, defer: DeferredObject<String, CgiError, Any>) {
    try {
        val meetingId = req.meetingId
        val limit = MeetingOpenApiService.invokeCheckTxhyCanBookOrAdd(meetingId)
        val selectedUsers = req.selectedUsers
        Logger3.info(
            "MeetingOpenApiService",
            "SelectedUsers",
            "inMeetingMemberSizeLimit",
            limit.memberLimit,
            selectedUsers?.size
        )
        val openid2vids = MeetingOpenApiService.invokeFetchVidsByOpenIds(selectedUsers, meetingId)
        // The pair's first element holds the external vids and its second holds the bits; both go
        // into the collection step together with the limit.
        val externalVids = openid2vids.first
        val bits = openid2vids.second
        val collectSelectedUsers = MeetingOpenApiService.invokeCollectSelectedUsers(
            req,
            limit,
            externalVids,
            bits
        )

        val ticket = MeetingOpenApiService.invokeFetchSelectedUserTicket(meetingId, collectSelectedUsers)

        MeetingOpenApiService.invokeCheckWeixinUsers(collectSelectedUsers.selectedItemList)

        TencentMeetingPluginApi.onInviteMembersResult(collectSelectedUsers.selectedUsers)

        Logger3.info(
            "MeetingOpenApiService",
            "SelectedUsers Done",
            "SelectUser",
            collectSelectedUsers.selectedUsers.size,
            "SelectedItemList",
            collectSelectedUsers.selectedItemList.size
        )

        defer.resolve(Gson().toJson(ticket.selectedUserRsp))
    } catch (e: Exception) {
        Logger3.error("MeetingOpenApiService", "SelectedUsers", e)
        defer.reject(CgiError.makeExcept(-1, e.message))
    }
}
