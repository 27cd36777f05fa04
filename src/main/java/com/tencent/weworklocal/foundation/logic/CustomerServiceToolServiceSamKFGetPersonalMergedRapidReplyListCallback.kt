/*
 * Wraps a Kotlin function taking a result code, message and MergedRapidReplyGroupList, so it can
 * serve as a KFGetPersonalMergedRapidReplyListCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService
import com.tencent.wework.foundation.model.pb.WwCustomer

class CustomerServiceToolServiceSamKFGetPersonalMergedRapidReplyListCallback(private val function: (Int, String?, WwCustomer.MergedRapidReplyGroupList?)-> Unit) : CustomerServiceToolService.KFGetPersonalMergedRapidReplyListCallback {
  /**
   * Passes code, message and list on unchanged, including nulls.
   */
  override fun onResult(code: Int, msg: String?, list: WwCustomer.MergedRapidReplyGroupList?) = function.invoke(code, msg, list)
}
