/*
 * Bridges the foundation package's SendLZJCSucceedWelcomeMsgCallback to the same-named callback
 * type in this package.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class SendLZJCSucceedWelcomeMsgForwarder(private val callback: CustomerServiceToolService.SendLZJCSucceedWelcomeMsgCallback) : com.tencent.wework.foundation.logic.CustomerServiceToolService.SendLZJCSucceedWelcomeMsgCallback {

    /**
     * Code, message and nullable welcome response reach the wrapped callback unchanged.
     */
    override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.SendSucceedWelcomeRsp?) {
        callback.onResult(code, msg, rsp)
    }
}
