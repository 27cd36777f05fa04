package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonBooleanCallback2

/**
 * Relays a foundation code-plus-boolean result to an optional local callback as is, doing nothing
 * if that callback is null.
 */
class CancelMassSendCallback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback2?) : ICommonBooleanCallback2
{
    override fun onResult(i: Int, success: Boolean) {
        callback?.onResult(i, success)
    }
}
