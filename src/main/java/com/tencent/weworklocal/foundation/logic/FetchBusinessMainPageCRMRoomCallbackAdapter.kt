/*
 * Passes the raw result bytes of the SaaS main-page room fetch to an optional local callback, and
 * drops them when no callback is given.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback

class FetchBusinessMainPageCRMRoomCallbackAdapter(
    private val callback: ICommonResultDataCallback?
) : com.tencent.wework.foundation.callback.ICommonResultDataCallback {
    override fun onResult(errCode: Int, data: ByteArray?) {
        callback?.onResult(errCode, data)
    }
}
