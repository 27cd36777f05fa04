/*
 * Forwards the code, message and raw protobuf bytes of an anti-spam rule change to the optional
 * local data callback without inspecting or decoding them.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback

class ModifyCRMAntiSpamRuleForwarder(val callback: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback?) :
    ICommonPbDataCallback {
    override fun onResult(code: Int, msg: String?, data: ByteArray?) {
        callback?.onResult(code, msg, data)
    }
}
