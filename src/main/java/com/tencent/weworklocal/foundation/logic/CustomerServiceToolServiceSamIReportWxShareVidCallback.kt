/*
 * Wraps a Kotlin function taking a result code, message and ReportWxShareVidRsp, so it can serve
 * as an IReportWxShareVidCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService
import com.tencent.wework.foundation.model.pb.WwCustomer

class CustomerServiceToolServiceSamIReportWxShareVidCallback(private val function: (Int, String?, WwCustomer.ReportWxShareVidRsp?)-> Unit) : CustomerServiceToolService.IReportWxShareVidCallback {
  /**
   * Passes all three arguments on unchanged, including nulls.
   */
  override fun onResult(code: Int, msg: String?, rsp: WwCustomer.ReportWxShareVidRsp?) = function.invoke(code, msg, rsp)
}
