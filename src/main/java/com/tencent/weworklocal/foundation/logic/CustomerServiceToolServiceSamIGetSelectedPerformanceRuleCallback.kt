/*
 * Wraps a Kotlin function taking a result code, message and GetSelectedPerformanceRuleRsp, so it
 * can serve as an IGetSelectedPerformanceRuleCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService
import com.tencent.wework.foundation.model.pb.CustomerCgi

class CustomerServiceToolServiceSamIGetSelectedPerformanceRuleCallback(private val function: (Int, String?, CustomerCgi.GetSelectedPerformanceRuleRsp?)-> Unit) : CustomerServiceToolService.IGetSelectedPerformanceRuleCallback {
  /**
   * Passes code, message and response on unchanged, including nulls.
   */
  override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.GetSelectedPerformanceRuleRsp?) = function.invoke(code, msg, rsp)
}
