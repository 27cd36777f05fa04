/*
 * Bundles one count request, its sequence number and the caller's callback, and hands them to the
 * SaaS service together with a callback object built around this task.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.weworklocal.foundation.callback.IFetchSendAbleCusotmerCountCallback

class FetchSendAbleCusotmerCountTask(val service: WxTimelineService, val data: Wxtimeline.CheckSendTaskEmptyCustomerReq,
                                     val seq: Int, val callback: IFetchSendAbleCusotmerCountCallback) {
    fun fetch() {
        service.saasService.FetchSendAbleCusotmerCount(data, seq, FetchSendAbleCusotmerCountCallback(this))
    }
}
