/*
 * Wraps a Kotlin function taking a result code, message and ModCrmTransWxKfBusyInfoRsp, so it can
 * serve as a ModifyCRMTransWxkfBusyInfoCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService
import com.tencent.wework.foundation.model.pb.CustomerCgi

class CustomerServiceToolServiceSamModifyCRMTransWxkfBusyInfoCallback(private val function: (Int, String?, CustomerCgi.ModCrmTransWxKfBusyInfoRsp?)-> Unit) : CustomerServiceToolService.ModifyCRMTransWxkfBusyInfoCallback {
  /**
   * Passes code, message and response on unchanged, including nulls.
   */
  override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.ModCrmTransWxKfBusyInfoRsp?) = function.invoke(code, msg, rsp)
}
