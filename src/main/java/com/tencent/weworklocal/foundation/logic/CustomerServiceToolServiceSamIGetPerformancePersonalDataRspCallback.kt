/*
 * Wraps a Kotlin function taking a result code, message and GetPerformancePersonalDataRsp, so it
 * can be passed as an IGetPerformancePersonalDataRspCallback to CustomerServiceToolService.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService
import com.tencent.wework.foundation.model.pb.CustomerCgi

class CustomerServiceToolServiceSamIGetPerformancePersonalDataRspCallback(private val function: (Int, String?, CustomerCgi.GetPerformancePersonalDataRsp?)-> Unit) : CustomerServiceToolService.IGetPerformancePersonalDataRspCallback {
  /**
   * Passes all three arguments on unchanged; null values are not checked here.
   */
  override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.GetPerformancePersonalDataRsp?) = function.invoke(code, msg, rsp)
}
