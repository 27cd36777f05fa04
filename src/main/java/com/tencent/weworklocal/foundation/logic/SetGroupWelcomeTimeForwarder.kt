/*
 * Relays the code and message of a group welcome time change to the local string callback; a null
 * target ignores them.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonStringCallback

class SetGroupWelcomeTimeForwarder(val callback: com.tencent.weworklocal.foundation.callback.ICommonStringCallback?) :
    ICommonStringCallback {
    override fun onResult(code: Int, msg: String?) {
        callback?.onResult(code, msg)
    }
}
