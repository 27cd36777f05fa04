package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import unnamed.Deferred2

class TxhyGetSelectedUserTicketRspCallback(private val d: Deferred2<TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp, CgiError, Void>, private val rsp: TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp) :
    (Array<TencentMeetingProtocol.SelectedItem>?) -> Unit {
    /**
     * rspList is ignored; rsp resolves unchanged, even when rspList is null.
     */
    override fun invoke(rspList: Array<TencentMeetingProtocol.SelectedItem>?) {
        d.resolve(rsp)
    }
}
