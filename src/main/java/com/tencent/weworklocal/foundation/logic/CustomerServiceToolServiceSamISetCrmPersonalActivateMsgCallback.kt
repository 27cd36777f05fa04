/*
 * Wraps a Kotlin function taking a result code, message and SetCrmPersonalActivateMsgRsp, so it
 * can serve as an ISetCrmPersonalActivateMsgCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService
import com.tencent.wework.foundation.model.pb.WwCustomer

class CustomerServiceToolServiceSamISetCrmPersonalActivateMsgCallback(private val function: (Int, String?, WwCustomer.SetCrmPersonalActivateMsgRsp?)-> Unit) : CustomerServiceToolService.ISetCrmPersonalActivateMsgCallback {
  /**
   * Passes code, message and response on unchanged, including nulls.
   */
  override fun onResult(code: Int, msg: String?, rsp: WwCustomer.SetCrmPersonalActivateMsgRsp?) = function.invoke(code, msg, rsp)
}
