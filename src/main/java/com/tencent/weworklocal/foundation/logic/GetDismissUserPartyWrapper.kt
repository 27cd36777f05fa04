/*
 * Relays the code, message and serialized data bytes for dismissed-user parties to the optional
 * local protobuf-data callback.
 */
package com.tencent.weworklocal.foundation.logic

class GetDismissUserPartyWrapper(val callback: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback?) : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
    override
    fun onResult(code: Int, message: String?, data: ByteArray?) {
        // A null local callback drops the result.
        callback?.onResult(code,message,data)
    }

}
