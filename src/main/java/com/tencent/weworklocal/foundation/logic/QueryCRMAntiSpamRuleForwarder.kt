/*
 * Hands the code, message and raw bytes of an anti-spam rule query to the local protobuf-data
 * callback, or drops them when none was supplied.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback

class QueryCRMAntiSpamRuleForwarder(val callback: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback?):
        ICommonPbDataCallback {
    override fun onResult(code: Int, msg: String?, data: ByteArray?) {
        callback?.onResult(code, msg, data)
    }
}
