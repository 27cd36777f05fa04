/*
 * Relays an error code, an array of byte arrays and the isContinue flag from the wework callback
 * to the weworklocal one untouched; a null target receives nothing.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataBooleanCallback

class FetchMessageListByTypeCallback(private val callback: ICommonResultArrayDataBooleanCallback?) : com.tencent.wework.foundation.callback.ICommonResultArrayDataBooleanCallback {
    override fun onResult(errorCode: Int, data: Array<out ByteArray>?, isContinue: Boolean) {
        callback?.onResult(errorCode, data, isContinue)
    }
}
