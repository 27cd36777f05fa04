/*
 * Wraps a Kotlin function taking a result code, message and SetPerformanceRuleRsp, so it can serve
 * as an ISetPerformanceRuleCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService
import com.tencent.wework.foundation.model.pb.CustomerCgi

class CustomerServiceToolServiceSamISetPerformanceRuleCallback(private val function: (Int, String?, CustomerCgi.SetPerformanceRuleRsp?)-> Unit) : CustomerServiceToolService.ISetPerformanceRuleCallback {
  /**
   * Passes all three arguments on unchanged, including nulls.
   */
  override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.SetPerformanceRuleRsp?) = function.invoke(code, msg, rsp)
}
