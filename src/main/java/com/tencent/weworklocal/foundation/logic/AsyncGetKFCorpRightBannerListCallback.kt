/*
 * Relays a foundation protobuf-data result (code, string, raw bytes) unchanged to an optional
 * local callback; if that callback is null, nothing happens.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback

class AsyncGetKFCorpRightBannerListCallback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback?) : ICommonPbDataCallback {
    override fun onResult(i: Int, s: String?, bArr: ByteArray?) {
        callback?.onResult(i, s, bArr)
    }
}
