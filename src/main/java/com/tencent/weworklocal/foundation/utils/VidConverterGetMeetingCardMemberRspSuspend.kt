/*
 * Suspending step that swaps the card member response's card info for the result of
 * VidConverter.convertTxhyMeetingNativeCard called with 2, then resolves the deferred object with
 * that response.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.impl.DeferredObject

@Suppress("unused")
class VidConverterGetMeetingCardMemberRspSuspend constructor(
    private val rsp: TencentMeetingProtocol.GetMeetingCardMemberRsp,
    private val d: DeferredObject<TencentMeetingProtocol.GetMeetingCardMemberRsp, CgiError, Void>) {

    suspend operator fun invoke() {
        val nativeCard = rsp.cardInfo
        rsp.cardInfo = VidConverter.convertTxhyMeetingNativeCard(nativeCard, 2)
        // Resolving only after the conversion returns means anyone waiting on the deferred sees
        // the converted card info.
        d.resolve(rsp)
    }

}
