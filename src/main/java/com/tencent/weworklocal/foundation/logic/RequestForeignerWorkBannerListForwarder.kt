/*
 * Relays foreigner work banner list results between two same-named callback interfaces.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback

class RequestForeignerWorkBannerListForwarder(private val callback: com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback?) : ICommonResultDataISBsCallback {

    override fun onResult(code: Int, msg: String?, allBytes: ByteArray?) {
        // The raw bytes go on undecoded; a null callback drops the result.
        callback?.onResult(code, msg, allBytes)
    }
}
