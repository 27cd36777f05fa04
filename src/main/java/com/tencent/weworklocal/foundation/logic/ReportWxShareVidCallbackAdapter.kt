/*
 * Lets a three-argument Kotlin function stand in for an IReportWxShareVidCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class ReportWxShareVidCallbackAdapter(private val callback: CustomerServiceToolService.IReportWxShareVidCallback) : Function3<Int, String?, WwCustomer.ReportWxShareVidRsp?, Unit> {

    /**
     * Code, message and nullable response are forwarded unchanged.
     */
    override fun invoke(code: Int, msg: String?, rsp: WwCustomer.ReportWxShareVidRsp?) {
        callback.onResult(code, msg, rsp)
    }
}
