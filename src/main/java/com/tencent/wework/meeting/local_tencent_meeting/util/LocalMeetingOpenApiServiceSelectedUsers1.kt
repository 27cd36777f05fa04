/*
 * Turns the request's selected open IDs into vids through LocalMeetingInviteHelper. It has the
 * helper build a ChooseInviteUserRsp from the request, those vids and an empty fixed list, then
 * resolves the deferred with Gson's JSON of that response.
 */
package com.tencent.wework.meeting.local_tencent_meeting.util

import com.google.gson.Gson
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.meeting.local_tencent_meeting.model.ChooseInviteUserReq
import com.tencent.wework.meeting.local_tencent_meeting.model.ChooseInviteUserRsp

import org.jdeferred.impl.DeferredObject
import unnamed.LocalMeetingInviteHelper
import unnamed.Logger

/**
 * Resolves [deferredObject] with the chosen invite users as JSON, or rejects it when any step fails.
 */
suspend fun selectedUsers(params: ChooseInviteUserReq, deferredObject: DeferredObject<String, CgiError, Any>) {
    try {
        val vids = LocalMeetingInviteHelper.fetchVidsByOpenIds(params.selected_openids)
        // No fixed vids are passed; this list stays empty, as the log line also records.
        val fixVids = ArrayList<Long>()
        Logger.info("LocalMeetingOpenApiService", "SelectedUsers selectedVids", vids.toString(), "fixVids", fixVids)
        val chooseInviteUserRsp: ChooseInviteUserRsp = LocalMeetingInviteHelper.chooseInviteUsers(params, vids, fixVids)
        deferredObject.resolve(Gson().toJson(chooseInviteUserRsp))
    } catch (exception: Exception) {
        // The rejection always carries code -1 with the exception's message, so callers cannot
        // tell which step failed from the code alone.
        deferredObject.reject(CgiError.makeExcept(-1, exception.message))
    }
}
