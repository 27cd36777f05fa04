/*
 * Sends a customer-list request to the SaaS service after rewriting the member vid in the
 * parameter object, with a callback that gives the converted reply to this task's callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.weworklocal.foundation.callback.IFetchSendCustomerListCallback
import com.tencent.weworklocal.foundation.utils.VidConverter

class FetchSendCustomerListTask(val service: WxTimelineService, val param: WxtimelineModel.FetchSendCustomerParam,
                                val callback: IFetchSendCustomerListCallback) {
    /**
     * Changes param in place, so the caller's object holds the converted vid once this runs, and a
     * repeated call would convert that value again.
     */
    suspend fun fetch() {
        // The SaaS service expects the member vid in its own form
        param.memVid = VidConverter.convertVidToSaas(param.memVid)
        service.saasService.FetchSendCustomerList(param,
                FetchSendCustomerListCallback(this))
    }
}
