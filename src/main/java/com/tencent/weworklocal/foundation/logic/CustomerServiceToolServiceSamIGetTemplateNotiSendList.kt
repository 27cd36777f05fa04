/*
 * Wraps a Kotlin function taking a result code, message and GetNotificationListRsp, so it can
 * serve as an IGetTemplateNotiSendList callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService
import com.tencent.wework.foundation.model.pb.WwCustomer

class CustomerServiceToolServiceSamIGetTemplateNotiSendList(private val function: (Int, String?, WwCustomer.GetNotificationListRsp?)-> Unit) : CustomerServiceToolService.IGetTemplateNotiSendList {
  /**
   * Passes all three arguments on unchanged, including nulls.
   */
  override fun onResult(code: Int, msg: String?, rsp: WwCustomer.GetNotificationListRsp?) = function.invoke(code, msg, rsp)
}
