/*
 * Forwards the error code, sid value and old data description from the SaaS reply to the local
 * callback without change.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICreateMemberCallback

class GetSidByNotifyMsgidCallback(val callback: com.tencent.weworklocal.foundation.callback.ICreateMemberCallback) : ICreateMemberCallback {
    override fun onResult(errCode: Int, sid: Long, oldDataDesc: String?) {
        callback.onResult(errCode, sid, oldDataDesc)
    }
}
