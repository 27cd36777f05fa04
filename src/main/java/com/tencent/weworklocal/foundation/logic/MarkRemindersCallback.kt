/*
 * Adapts the foundation success callback to the weworklocal one, forwarding the return code
 * unchanged, or discarding it if no callback is given.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ISuccessCallback

class MarkRemindersCallback(private val callback: com.tencent.weworklocal.foundation.callback.ISuccessCallback?) : ISuccessCallback {
  override fun onResult(retCode: Int) {
    callback?.onResult(retCode)
  }
}
