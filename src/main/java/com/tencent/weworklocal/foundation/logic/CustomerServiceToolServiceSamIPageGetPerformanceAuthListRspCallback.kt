/*
 * Wraps a Kotlin function taking a result code, message and PageGetPerformanceAuthListRsp, so it
 * can serve as an IPageGetPerformanceAuthListRspCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService
import com.tencent.wework.foundation.model.pb.CustomerCgi

class CustomerServiceToolServiceSamIPageGetPerformanceAuthListRspCallback(private val function: (Int, String?, CustomerCgi.PageGetPerformanceAuthListRsp?)-> Unit) : CustomerServiceToolService.IPageGetPerformanceAuthListRspCallback {
  /**
   * Passes code, message and response on unchanged; nulls are not checked here.
   */
  override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.PageGetPerformanceAuthListRsp?) = function.invoke(code, msg, rsp)
}
