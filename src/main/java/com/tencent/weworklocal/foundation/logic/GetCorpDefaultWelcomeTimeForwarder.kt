/*
 * Adapts a local protobuf-data callback for the corporation's default welcome time, relaying the
 * error code, message and raw bytes unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback

class GetCorpDefaultWelcomeTimeForwarder(private val callback: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback?) :
    ICommonPbDataCallback {
    override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
        // The bytes are not parsed here, and a null callback discards them.
        callback?.onResult(errCode, errMsg, data)
    }
}
