/*
 * Turns a login response into the account session, for use as an RxJava mapping step: apply simply
 * delegates to handleLogin. A null or empty sid is logged and rejected with XMailLoginException
 * code -2. Otherwise the sid and ticket tag are written onto the session passed to the
 * constructor, and that same object is returned, so every conversion updates one session.
 */
package unnamed

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.exception.XMailLoginException
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginRsp
import io.reactivex.functions.Function

class LoginResultConverter<T, R>(private val session: XMailAccountBase) : Function<LoginRsp, XMailAccountBase> {
    @Throws(XMailLoginException::class)
    fun handleLogin(appLoginRsp: LoginRsp): XMailAccountBase {
        // 校验下sid是否有效
        val sid = appLoginRsp.sid
        if (sid == null || sid.isEmpty()) {
            QMLog.log(
                Log.ERROR,
                "WXAccount",
                "login sid invalid",
            )
            throw XMailLoginException(-2)
        }
        session.xmailSid = sid
        session.setSidHash(appLoginRsp.ticket_tag)
        return session
    }

    @Throws(XMailLoginException::class)
    override fun apply(t: LoginRsp): XMailAccountBase {
        return handleLogin(t)
    }
}
