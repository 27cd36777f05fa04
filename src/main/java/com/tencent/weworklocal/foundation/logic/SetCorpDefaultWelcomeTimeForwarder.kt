/*
 * Passes the code, message and raw protobuf bytes from setting the corp default welcome time to
 * the local data callback, if one exists.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback

class SetCorpDefaultWelcomeTimeForwarder(val callback: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback?):
        ICommonPbDataCallback {
    override fun onResult(code: Int, msg: String?, data: ByteArray?) {
        callback?.onResult(code, msg, data)
    }
}
