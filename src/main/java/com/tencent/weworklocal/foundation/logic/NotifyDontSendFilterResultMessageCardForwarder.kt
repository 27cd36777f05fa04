/*
 * Carries the error code and message from the foundation string callback over to the local one;
 * when the local callback is null the result is ignored.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonStringCallback

class NotifyDontSendFilterResultMessageCardForwarder(val callback: com.tencent.weworklocal.foundation.callback.ICommonStringCallback?) :
    ICommonStringCallback {
    override fun onResult(errorCode: Int, errorMsg: String?) {
        callback?.onResult(errorCode, errorMsg)
    }
}
