package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import unnamed.Deferred2

suspend fun convertModifyTxhyMeetingRspToLocal(
    rsp: TencentMeetingProtocol.ModifyTxhyMeetingRsp,
    deferred: Deferred2<TencentMeetingProtocol.ModifyTxhyMeetingRsp, CgiError, Void>,
) {
    // rsp.item is replaced before resolving, so deferred receives the converted response.
    rsp.item = VidConverter.convertTmMeetingRecordItem(rsp.item, 2)
    deferred.resolve(rsp)
}
