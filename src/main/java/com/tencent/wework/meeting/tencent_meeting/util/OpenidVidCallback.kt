/*
 * Completes a coroutine with the vids from an openid lookup: each response entry's vid is added to
 * the caller's list, and the continuation resumes with that same list paired with the response's
 * roomid.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.safeResume

import kotlin.coroutines.Continuation
import org.jdeferred.DoneCallback

/**
 * @param list ArrayList<Long> 收集 vid 的列表
 * @param continuation Continuation<Pair<ArrayList<Long>, Long>>
 */
class OpenidVidCallback<D> constructor(
    private val list: ArrayList<Long>,
    private val continuation: Continuation<Pair<ArrayList<Long>, Long>>
) : DoneCallback<com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTxhyOpenidVidRsp> {
    override fun onDone(rsp: com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTxhyOpenidVidRsp?) {
        if (rsp != null) {
            rsp.list.forEach {
                list.add(it.vid)
            }
        }
        // A null response still resumes, with the list unchanged and room id 0, so the waiting
        // coroutine is not left without a result.
        continuation.safeResume(Pair(list, rsp?.roomid ?: 0L))
    }
}
