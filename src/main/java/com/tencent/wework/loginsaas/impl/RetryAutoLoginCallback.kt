/*
 * Passes the result of a retried automatic SaaS login on to the caller's callback, forwarding
 * errCode and errMsg unchanged after logging them and dropping subCode and parm.
 */
package com.tencent.wework.loginsaas.impl

import com.tencent.wework.loginsaas.api.LoginSaasParm
import unnamed.Logger3
import unnamed.LoginResultCallback
import unnamed.SaasLoginCallback

class RetryAutoLoginCallback(val resultCallback: LoginResultCallback?) : SaasLoginCallback {

    override fun onResult(errCode: Int, subCode: Int, errMsg: String, parm: LoginSaasParm) {
        Logger3.errorWithForward("LoginSaasVidManager", "tryRetryAutoLogin retry autologin callback，errCode:$errCode，errMsg:$errMsg")
        resultCallback?.onResult(errCode, errMsg)
    }
}
