/*
 * Callback that stores the single id it receives as the vid of the response's meeting invite info,
 * then resolves the deferred object with that response.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.impl.DeferredObject

class VidConverterGetInviteInfoRspCallback<T> constructor(
    private val rsp: TencentMeetingProtocol.GetInviteInfoRsp,
    private val d: DeferredObject<TencentMeetingProtocol.GetInviteInfoRsp, CgiError, Void>) : Callback1<Long> {

    override fun onResult(results: Long) {
        // rsp is changed in place before resolving, so listeners receive the updated vid.
        rsp.inviteInfo.tmmeetingInviteInfo.vid = results
        d.resolve(rsp)
    }

}
