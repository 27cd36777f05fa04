package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IFetchMyTimelineTrialSendableStatusCallback
import com.tencent.wework.foundation.model.pb.Wxtimeline

/**
 * Forwards the trial sendable status response to an optional local callback. When that callback is
 * null the response is dropped, and it is never inspected or changed.
 */
class FetchMyTimelineTrialSendableStatusCallback(private val callback: com.tencent.weworklocal.foundation.callback.IFetchMyTimelineTrialSendableStatusCallback?) :IFetchMyTimelineTrialSendableStatusCallback {
    override fun onResult(errCode: Int, rsp: Wxtimeline.GetSnsSentCustomerRsp?) {
        callback?.onResult(errCode, rsp)
    }

}
