package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonStringLongCallback

/**
 * Forwards a foundation result of code, string and long to an optional local callback unchanged; a
 * null callback discards it.
 */
class CreateMassSendCallback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonStringLongCallback?) : ICommonStringLongCallback
{
    override fun onResult(i: Int, s: String?, j: Long) {
        callback?.onResult(i, s, j)
    }
}
