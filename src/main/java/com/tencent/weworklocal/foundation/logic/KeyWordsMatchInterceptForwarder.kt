/*
 * Passes the error code, message and string array from the foundation string-array callback to the
 * local one, and does nothing when no local callback was supplied.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonStringArrayCallback

class KeyWordsMatchInterceptForwarder(val callback: com.tencent.weworklocal.foundation.callback.ICommonStringArrayCallback?) :
    ICommonStringArrayCallback {
    override fun onResult(errCode: Int, errMsg: String?, strArray: Array<String>?) {
        callback?.onResult(errCode, errMsg, strArray)
    }
}
