/*
 * Starts auto-login once user info has loaded. It waits through runWhenDefaultMailReady, then
 * checks MailUtil.canAutoLogin and either reports code 10001 or calls
 * MailPluginManager2.doAutoLogin with the LoginCallback2 stored in the shared Ref. Unlike
 * AutoLoginCallback, the login runs directly inside the ready callback rather than being posted
 * through ThreadUtil2. The user and info arguments are not read.
 */
package unnamed

import android.util.Log
import com.tencent.qqmail.protocol.MailUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.model.IUser
import com.tencent.wework.login.api.UserInfo
import kotlin.jvm.internal.Ref

internal class AutoLoginUserInfoCallback(
    private val loginCallbackRef: Ref.ObjectRef<*>
) : UserInfo.UserInfoLoadCallback {

    override fun onUserInfoLoaded(user: IUser, info: UserInfo) {
        runWhenDefaultMailReady(object : Runnable {
            override fun run() {
                if (!MailUtil.canAutoLogin()) { // 不能进行自动登录
                    QMLog.log(Log.WARN, "MailPluginManager", "can not autologin")
                    (loginCallbackRef.element as LoginCallback2).onLogin(LoginResult3().apply {
                        code = 10001
                        message = WwUtil.context.getString(R.string.auto_login_failed)
                    })
                } else {
                    // Any throw from doAutoLogin or the cast is logged and reported as the same
                    // failure result, so the caller is not left waiting.
                    try {
                        MailPluginManager2.instance.doAutoLogin(loginCallbackRef.element as LoginCallback2, false)
                    } catch (e: Throwable) {
                        (loginCallbackRef.element as LoginCallback2).onLogin(LoginResult3().apply {
                            code = 10001
                            message = WwUtil.context.getString(R.string.auto_login_failed)
                        })
                        QMLog.j(Log.ERROR, "MailPluginManager", "autoLogin error", e)
                    }
                }
            }
        })
    }
}
