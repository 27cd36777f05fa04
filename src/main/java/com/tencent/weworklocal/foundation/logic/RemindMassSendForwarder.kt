/*
 * Relays mass-send reminder string results between two same-named callback interfaces.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonStringCallback

class RemindMassSendForwarder(private val callback: com.tencent.weworklocal.foundation.callback.ICommonStringCallback?) : ICommonStringCallback {

    override fun onResult(code: Int, msg: String?) {
        // A null callback drops the result.
        callback?.onResult(code, msg)
    }
}
