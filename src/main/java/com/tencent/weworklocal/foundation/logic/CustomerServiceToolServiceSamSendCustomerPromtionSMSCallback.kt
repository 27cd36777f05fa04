/*
 * Wraps a Kotlin function of result code and message, so it can serve as a
 * SendCustomerPromtionSMSCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService

class CustomerServiceToolServiceSamSendCustomerPromtionSMSCallback(private val function: (Int, String?)-> Unit) : CustomerServiceToolService.SendCustomerPromtionSMSCallback {
  /**
   * No response object here; only code and message are passed on.
   */
  override fun onResult(code: Int, msg: String?) = function.invoke(code, msg)
}
