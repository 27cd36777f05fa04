/*
 * Delivers the error code and message from setting the welcome message interval to the optional
 * local string callback without altering them.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonStringCallback

class SetWelcomeMessageIntervalTimeForwarder(val callback: com.tencent.weworklocal.foundation.callback.ICommonStringCallback?): ICommonStringCallback {
    override fun onResult(errCode: Int, errMsg: String?) {
        callback?.onResult(errCode, errMsg)
    }
}
