/*
 * Accepts a boolean result and ignores it, for calls that need a callback but no reaction.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback

class EmptyBooleanCallback: ICommonBooleanCallback {
    override fun onResult(hasResult: Boolean) {

    }

}
