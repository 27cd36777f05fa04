/*
 * Decides what happens once told whether auto-login may go ahead. On false it reports code 10001
 * with the auto-login-failed message to the LoginCallback2 held in the shared Ref. On true it
 * posts MailPluginManager2.doAutoLogin through ThreadUtil2. The Ref's element is read only when
 * each branch runs, so it must be set before onResult fires.
 */
package unnamed

import android.util.Log
import com.tencent.qqmail.protocol.IBooleanCallback
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import kotlin.jvm.internal.Ref

internal class AutoLoginCallback(
    private val loginCallbackRef: Ref.ObjectRef<*>
) : IBooleanCallback {

    override fun onResult(result: Boolean) {
        if (!result) { // 不能进行自动登录
            QMLog.log(Log.WARN, "MailPluginManager", "can not autologin")
            (loginCallbackRef.element as LoginCallback2).onLogin(LoginResult3().apply {
                code = 10001
                message = WwUtil.context.getString(R.string.auto_login_failed)
            })
            return
        }

        ThreadUtil2.post(object : Runnable {
            override fun run() {
                // A throw from doAutoLogin, including from the cast, is logged and turned into the
                // same 10001 result, so the caller still gets an answer.
                try {
                    MailPluginManager2.instance.doAutoLogin(loginCallbackRef.element as LoginCallback2?,false)
                } catch (e: Throwable) {
                    (loginCallbackRef.element as LoginCallback2?)!!.onLogin(LoginResult3().apply {
                        code = 10001
                        message = WwUtil.context.getString(R.string.auto_login_failed)
                    })
                    QMLog.j(Log.ERROR, "MailPluginManager", "autoLogin error", e)
                }
            }
        })
    }
}
