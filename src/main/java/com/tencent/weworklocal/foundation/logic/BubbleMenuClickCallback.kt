package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonCallback2

/**
 * Forwards a foundation two-integer result to an optional local callback unchanged; a null
 * callback drops it.
 */
class BubbleMenuClickCallback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonCallback2?) : ICommonCallback2 {
    override fun onResult(i: Int, i2: Int) {
        callback?.onResult(i, i2)
    }
}
