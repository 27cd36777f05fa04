/*
 * Relays a welcome-message list result, including the paging values hasMore and nextSeq, to the
 * local callback in the same argument order; without a local callback nothing is forwarded.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IGetGrpWelcomeMessageCallback

class GetWelcomeMessageListForwarder(val callback: com.tencent.weworklocal.foundation.callback.IGetGrpWelcomeMessageCallback?) :
    IGetGrpWelcomeMessageCallback {
    override fun onResult(code: Int, data: ByteArray?, msg: String?, hasMore: Boolean, nextSeq: Int) {
        callback?.onResult(code, data, msg, hasMore, nextSeq)
    }
}
