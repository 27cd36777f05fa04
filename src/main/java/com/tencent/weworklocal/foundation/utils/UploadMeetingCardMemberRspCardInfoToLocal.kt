/*
 * Converts the card info of an upload-meeting-card-member response to local form in a global
 * coroutine and resolves the deferred with it.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jdeferred.impl.DeferredObject

/**
 * 将上传会议卡片成员回包转换为本地格式，完成后通过 d 返回
 */
fun convertUploadMeetingCardMemberRspToLocal(
    rsp: TencentMeetingProtocol.UploadMeetingCardMemberRsp,
    d: DeferredObject<TencentMeetingProtocol.UploadMeetingCardMemberRsp, *, *>
) {
    GlobalScope.launch {
        // rsp is updated in place, so d resolves with the caller's own object.
        rsp.cardInfo = VidConverter.convertTxhyMeetingNativeCard(rsp.cardInfo, 2)
        d.resolve(rsp)
    }
}
