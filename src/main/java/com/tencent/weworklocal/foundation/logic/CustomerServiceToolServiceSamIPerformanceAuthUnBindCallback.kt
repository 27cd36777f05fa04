/*
 * Wraps a Kotlin function taking a result code, message and PerformanceAuthUnBindRsp, so it can
 * serve as an IPerformanceAuthUnBindCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService
import com.tencent.wework.foundation.model.pb.CustomerCgi

class CustomerServiceToolServiceSamIPerformanceAuthUnBindCallback(private val function: (Int, String?, CustomerCgi.PerformanceAuthUnBindRsp?)-> Unit) : CustomerServiceToolService.IPerformanceAuthUnBindCallback {
  /**
   * Passes all three arguments on unchanged, including nulls.
   */
  override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.PerformanceAuthUnBindRsp?) = function.invoke(code, msg, rsp)
}
