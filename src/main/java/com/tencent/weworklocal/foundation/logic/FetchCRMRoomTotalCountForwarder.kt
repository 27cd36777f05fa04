/*
 * Adapts a local-package result-data callback to the wework-package interface by relaying the
 * error code and raw bytes unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultDataCallback

class FetchCRMRoomTotalCountForwarder(private val callback: com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback?) :
    ICommonResultDataCallback {
    /**
     * With a null callback the result is silently dropped.
     */
    override fun onResult(errCode: Int, data: ByteArray?) {
        callback?.onResult(errCode, data)
    }
}
