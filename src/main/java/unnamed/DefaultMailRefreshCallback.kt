/*
 * Decides how login continues after the corp default mail has been refreshed. If the default mail
 * is not logged in, or it is logged in and an address exists, it runs doAutoLoginStatic. One
 * second after that result arrives, it forwards the result to the caller and, unless skipSwitch is
 * set, switches to the first vid. Otherwise it reports code 10000 with an empty message right
 * away.
 */
package unnamed

import android.util.Log
import com.tencent.qqmail.protocol.MailUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.foundation.api.callback.ICommonStringCallback

internal class DefaultMailRefreshCallback(
    private val loginCallback: LoginCallback2,
    private val skipSwitch: Boolean,
    private val forceLogin: Boolean,
    private val email: String?
) : ICommonStringCallback {
    override fun onResult(code: Int, data: String?) {
        QMLog.log(Log.INFO, "MailPluginManager", "refresh GetCorpDefaultMail $data")
        // Both login branches below are identical; only the condition that selects them differs.
        if (!MailUtil.isDefaultMailLogin()) {
            MailPluginManager2.instance.doAutoLoginStatic(object : LoginCallback2 {
                override fun onLogin(e: LoginResult3?) {
                    // The forward and switch wait 1000 ms on ThreadUtil2 after the login result
                    // arrives, not after the refresh.
                    ThreadUtil2.postDelayed(object : Runnable {
                        override fun run() {
                            // A null message is normalised to an empty string before the result is
                            // passed on.
                            if (e!!.message.isNullOrEmpty()) {
                                e.message = ""
                            }
                            loginCallback.onLogin(e)
                            // The caller is told first, then vid index 0 is selected with true.
                            if (!skipSwitch) {
                                AccountManager2.shareInstance().switchVid(
                                    AccountManager2.shareInstance().getVidAt(0), true
                                )
                            }
                        }
                    }, 1000)
                }
            },forceLogin,email)
        } else if (!StringUtil2.isEmpty(MailUtil.getDefaultMail())) {
            (MailPluginManager2.instance).doAutoLoginStatic(object : LoginCallback2 {
                override fun onLogin(e: LoginResult3?) {
                    ThreadUtil2.postDelayed(object : Runnable {
                        override fun run() {
                            if (e!!.message.isNullOrEmpty()) {
                                e.message = ""
                            }
                            loginCallback.onLogin(e)
                            if (!skipSwitch) {
                                AccountManager2.shareInstance().switchVid(
                                    AccountManager2.shareInstance().getVidAt(0), true
                                )
                            }
                        }
                    }, 1000)
                }
            },forceLogin,email)
        } else {
            // Reached only when the default mail is logged in but MailUtil.getDefaultMail is
            // empty.
            val loginResult = LoginResult3()
            loginResult.code = 10000
            loginResult.message = ""
            loginCallback.onLogin(loginResult)
        }
    }
}
