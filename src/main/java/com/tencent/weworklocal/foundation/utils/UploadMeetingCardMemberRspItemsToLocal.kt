/*
 * Converts a meeting query response to local form in a global coroutine, then resolves the
 * deferred. It overloads the card-member function name by parameter type.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jdeferred.impl.DeferredObject

/**
 * 将会议查询回包转换为本地格式，完成后通过 d 返回
 */
fun convertUploadMeetingCardMemberRspToLocal(
    rsp: TencentMeetingProtocol.MeetingQueryRSP,
    d: DeferredObject<TencentMeetingProtocol.MeetingQueryRSP, *, *>
) {
    GlobalScope.launch {
        // Both the page items and the first located item are converted before d resolves.
        rsp.items = VidConverter.convertMeetingQueryRSPPageItemArray(rsp.items, 2)
        rsp.firstLocateItem =
            VidConverter.convertMeetingQueryRSPPageItem(rsp.firstLocateItem, 2)
        d.resolve(rsp)
    }
}
