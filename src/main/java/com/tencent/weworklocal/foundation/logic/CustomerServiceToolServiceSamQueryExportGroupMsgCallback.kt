/*
 * Wraps a Kotlin function taking a result code, message and QueryExportCustomerDataRsp, so it can
 * serve as a QueryExportGroupMsgCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService
import com.tencent.wework.foundation.model.pb.WwCustomer

class CustomerServiceToolServiceSamQueryExportGroupMsgCallback(private val function: (Int, String?, WwCustomer.QueryExportCustomerDataRsp?)-> Unit) : CustomerServiceToolService.QueryExportGroupMsgCallback {
  /**
   * Passes all three arguments on unchanged, including nulls.
   */
  override fun onResult(code: Int, msg: String?, rsp: WwCustomer.QueryExportCustomerDataRsp?) = function.invoke(code, msg, rsp)
}
