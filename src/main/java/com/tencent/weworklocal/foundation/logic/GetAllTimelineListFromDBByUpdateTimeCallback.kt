/*
 * Forwards the error code, message and byte payload of this SaaS reply to the wrapped local
 * callback without change or parsing.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback

class GetAllTimelineListFromDBByUpdateTimeCallback(val callBack: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback) : ICommonPbDataCallback {
    override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
        callBack.onResult(errCode, errMsg, data)
    }
}
