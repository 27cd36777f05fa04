/*
 * Wraps a Kotlin function taking a result code, message and RemindMemberToTransferRsp, so it can
 * serve as a RemindMemberToTransferCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService
import com.tencent.wework.foundation.model.pb.CustomerCgi

class CustomerServiceToolServiceSamRemindMemberToTransferCallback(private val function: (Int, String?, CustomerCgi.RemindMemberToTransferRsp?)-> Unit) : CustomerServiceToolService.RemindMemberToTransferCallback {
  /**
   * Passes code, message and response on unchanged, including nulls.
   */
  override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.RemindMemberToTransferRsp?) = function.invoke(code, msg, rsp)
}
