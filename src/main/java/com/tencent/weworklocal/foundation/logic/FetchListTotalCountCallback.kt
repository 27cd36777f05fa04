/*
 * Forwards an error code and a total count from the wework callback to the weworklocal one, and
 * skips the call when the target is absent.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonCallback2

class FetchListTotalCountCallback(private val callback: ICommonCallback2?) : com.tencent.wework.foundation.callback.ICommonCallback2 {
    override fun onResult(errorCode: Int, count: Int) {
        callback?.onResult(errorCode, count)
    }
}
