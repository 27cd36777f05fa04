/*
 * Reports completion of external-contact loading to SaasLoginManager as a SaaS login success,
 * using the stored parameters whatever code arrives.
 */
package com.tencent.wework.login.controller

import com.tencent.wework.loginsaas.api.LoginSaasParm
import unnamed.LoadExternalContactCallback
import unnamed.SaasLoginManager

class LoginSaasCallback(private val parm: LoginSaasParm) : LoadExternalContactCallback {

    override fun onResult(code: Int, msg: String?) {
        // 通知登录saas成功
        SaasLoginManager.get().notifyLoginSaasSuc(parm)
    }
}
