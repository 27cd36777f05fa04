/*
 * Done callback for the can-book-or-add check. It changes no state and only logs the member limit
 * and the two boolean fields under the MeetingHomeListFragment tag.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import org.jdeferred.DoneCallback
import unnamed.Logger

/**
 * 判断是否可以预定会议回调
 */
object CanBookCallback : DoneCallback<TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp> {

    /**
     * As a stateless object, this single instance can serve every request without carrying data
     * between them.
     */
    override fun onDone(rsp: TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp) {
        handleCanBookRsp(rsp)
    }

    private fun handleCanBookRsp(rsp: TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp) {
        Logger.info("MeetingHomeListFragment", "initData CheckTxhyCanBookOrAdd success",
                "memberLimit", rsp.memberLimit,
                "bCanBook", rsp.bCanBook,
                "bExceedLimit", rsp.bExceedLimit)
    }
}
