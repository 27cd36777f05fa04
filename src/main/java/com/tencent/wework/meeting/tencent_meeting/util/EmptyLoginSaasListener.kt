/*
 * Shared SaasLoginCallback that ignores every login result.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.loginsaas.api.LoginSaasParm
import unnamed.SaasLoginCallback

object EmptyLoginSaasListener : SaasLoginCallback {
    // 登录结果无需处理
    override fun onLoginResult(code: Int, extra: Int, msg: String?, parm: LoginSaasParm?) {
    }
}
