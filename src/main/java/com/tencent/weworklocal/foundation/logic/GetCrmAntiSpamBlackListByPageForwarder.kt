/*
 * Adapts the foundation protobuf-data callback to the local one, passing code, message and raw
 * bytes through unchanged; a null target drops the result.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback

class GetCrmAntiSpamBlackListByPageForwarder(val callback: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback?) :
    ICommonPbDataCallback {
    override fun onResult(code: Int, msg: String?, data: ByteArray?) {
        callback?.onResult(code, msg, data)
    }
}
