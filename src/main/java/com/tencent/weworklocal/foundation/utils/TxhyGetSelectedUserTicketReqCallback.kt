package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import unnamed.Deferred2

class TxhyGetSelectedUserTicketReqCallback(private val d: Deferred2<TencentMeetingProtocol.TxhyGetSelectedUserTicketReq, TencentMeetingProtocol.TxhyGetSelectedUserTicketReq, Void>, private val req: TencentMeetingProtocol.TxhyGetSelectedUserTicketReq) :
    (Array<TencentMeetingProtocol.SelectedItem>?) -> Unit {
    /**
     * rspList is ignored; req resolves unchanged, even when rspList is null.
     */
    override fun invoke(rspList: Array<TencentMeetingProtocol.SelectedItem>?) {
        d.resolve(req)
    }
}
