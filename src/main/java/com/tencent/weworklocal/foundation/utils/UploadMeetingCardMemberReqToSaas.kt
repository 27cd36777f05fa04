/*
 * Converts an upload-meeting-card-member request to Saas form off the calling thread and delivers
 * it through a jdeferred promise.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jdeferred.impl.DeferredObject

/**
 * 将上传会议卡片成员请求转换为 Saas 格式，完成后通过 d 返回
 */
fun convertUploadMeetingCardMemberReqToSaas(
    req: TencentMeetingProtocol.UploadMeetingCardMemberReq,
    d: DeferredObject<TencentMeetingProtocol.UploadMeetingCardMemberReq, *, *>
) {
    // Returns at once. The same req object is mutated and resolved, with meeting info converted
    // before member info.
    GlobalScope.launch {
        req.meetingInfo = VidConverter.convertTxhyCardMeetingInfo(req.meetingInfo, 1)
        req.memberInfo =
            VidConverter.convertTxhyCardMeetingMemberInfo(req.memberInfo, 1)
        d.resolve(req)
    }
}
