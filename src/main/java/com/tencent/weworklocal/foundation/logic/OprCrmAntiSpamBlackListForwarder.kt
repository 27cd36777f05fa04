/*
 * Passes a blacklist operation's code, message and undecoded protobuf bytes to the local data
 * callback; with a null callback the result is dropped.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback

class OprCrmAntiSpamBlackListForwarder(val callback: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback?) :
    ICommonPbDataCallback {
    override fun onResult(code: Int, msg: String?, data: ByteArray?) {
        callback?.onResult(code, msg, data)
    }
}
