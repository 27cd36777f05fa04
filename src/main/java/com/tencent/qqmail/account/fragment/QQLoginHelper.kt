/*
 * Starts a QQ sign-in by opening a login web page in an in-app web activity, and returns the
 * outcome as an Observable of (string, flag) pairs. The Observable's emitter is kept in a field so
 * that cancelLogin can end the stream with QQLoginExitException while loginFinished is false.
 * registerWebCallbacks hands the web scheme and web view callbacks to WebNavigator, and
 * unregisterWebCallbacks removes them. Separately, handleActivityResult passes activity results to
 * Tencent.onActivityResultData with a listener that only logs the result.
 */
package com.tencent.qqmail.account.fragment

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject
import io.reactivex.ObservableEmitter
import unnamed.MailLocalExport
import io.reactivex.Observable
import unnamed.OssStatHelper
import unnamed.WebNavigator
import unnamed.WebSchemeInterface

class QQLoginHelper {
    companion object {
        @JvmStatic
        fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // A fresh listener is built on every call, so no state is carried from one result to
            // the next.
            val mQQAuthListener: IUiListener = QQLoginUiListener()
            // only request codes of the QQ SDK are handed on to it
            if (requestCode == 10102
                || requestCode == 10114
                || requestCode == 11101
            ) {
                Tencent.onActivityResultData(requestCode, resultCode, data, mQQAuthListener)
            }
        }

        class QQLoginUiListener() : IUiListener {
            override fun onComplete(response: Any) {
                // The response is cast to JSONObject. An empty object is logged as an error under
                // another tag, and the method returns early.
                if ((response as JSONObject).length() == 0) {
                    QMLog.log(Log.ERROR, "AgentProtocolGuideFragment", "qqOauthLogin 返回为空")
                    return
                }
                QMLog.log(Log.INFO, "QQLoginHelper", "onActivityResult qqOauthLogin response received")
            }

            override fun onError(uiError: UiError) {
                QMLog.log(Log.INFO, "QQLoginHelper", "onActivityResult qqOauthLogin onError = ${uiError.errorDetail}")
            }

            override fun onCancel() {
                QMLog.log(Log.INFO, "QQLoginHelper", "onActivityResult qqOauthLogin onCancel ")
            }

            override fun onWarning(warning: Int) {
                QMLog.log(Log.INFO, "QQLoginHelper", "onActivityResult qqOauthLogin onWarning = ${warning}")
            }
        }
    }

    /**
     * Guards cancelLogin: while this is false, cancelling sends an error to the pending
     * subscriber.
     */
    private var loginFinished = false
    /**
     * Set when the Observable from loginWithQQ is subscribed, not when loginWithQQ returns. It is
     * null before that and after cancelLogin, and each new subscription overwrites it.
     */
    private var emitter: ObservableEmitter<Pair<String, Boolean>>? = null

    private val webSchemeInterface = object : WebSchemeInterface {

    }

    private val webViewCallback: MailLocalExport = object : MailLocalExport {
    }

    /**
     * With no activity, the Observable emits a single ("", false) pair and completes, and no page
     * is opened.
     */
    fun loginWithQQ(email: String, activity: FragmentActivity?): Observable<Pair<String, Boolean>> {
        if (activity == null) {
            return Observable.just(Pair("", false))
        }
        val QQ_APPID = "YOUR_QQ_APP_ID"
        val oauthDirectUrl = """https://ui.ptlogin2.qq.com/cgi-bin/login?hide_reg=1&hide_forget_pwd=1&low_login=0&target=top&style=9&appid=$QQ_APPID&s_url=https%3A%2F%2Fwx.mail.qq.com%2Foauth%2Fauth%3Fclient_id%3DYOUR_CLIENT_ID%26redirect_uri%3Durn:ietf:wg:oauth:2.0:oob%26response_type%3Dcode%26state%3Dwework%26auth_type%3D3&daid=4&hln_css=https%3A%2F%2Fmail.qq.com%2Fzh_CN%2Fhtmledition%2Fimages%2Flogo%2Fqqmail%2Fqqmail_logo_default_200h.png&hln_autologin=%E8%87%AA%E5%8A%A8%E7%99%BB%E5%BD%95&hln_p_tips=%E8%BE%93%E5%85%A5%E5%AF%86%E7%A0%81&uin=${Uri.encode(email)}"""

        QMLog.log(Log.INFO, "QQLoginHelper", " getQQAuthCode $oauthDirectUrl")
        // The Observable is cold: the stat report and the page launch run only when it is
        // subscribed, and they run again on each subscription.
        return Observable.create<Pair<String, Boolean>> {
            emitter = it
            OssStatHelper.reportItemDefault("MailCollection_MailTab_qqlogin_h5_show")
            WebNavigator.getInstance().startWebActivityForCommon(activity, "", oauthDirectUrl, -99)
        }
    }

    fun cancelLogin() {
        if (!loginFinished) {
            // The subscriber gets QQLoginExitException, and the field is then cleared so that a
            // repeated cancel does nothing.
            emitter?.onError(QQLoginExitException())
            emitter?.onComplete()
            emitter = null
        }
    }


    /**
     * Extends Throwable rather than Exception, so a catch for Exception does not catch it.
     */
    class QQLoginExitException : Throwable()

    class QQSSOLoginException(val msg: String) : Exception(msg)


    /**
     * The same field instances are added here and removed in unregisterWebCallbacks, so the
     * removal matches what was added.
     */
    fun registerWebCallbacks() {
        WebNavigator.getInstance().addWebSchemeInterface(webSchemeInterface)
        WebNavigator.getInstance().addWebViewCallback(webViewCallback)
    }

    fun unregisterWebCallbacks() {
        WebNavigator.getInstance().removeWebSchemeInterface(webSchemeInterface)
        WebNavigator.getInstance().removeWebViewCallback(webViewCallback)
    }

}
