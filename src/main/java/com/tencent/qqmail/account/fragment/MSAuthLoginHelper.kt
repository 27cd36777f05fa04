/*
 * Obtains a Microsoft OAuth authorization code by opening the authorization page in a web activity
 * and catching the callback scheme it redirects to. getOAuthCode stores the subscriber's emitter,
 * and the scheme handler added by registerWebScheme completes it with the code or fails it with
 * one of the nested exceptions. Only one pending request is kept: each subscription overwrites the
 * emitter, and every terminal event clears it, so later callbacks are ignored.
 */
package com.tencent.qqmail.account.fragment

import android.content.Context
import android.content.Intent
import android.util.Log

import com.tencent.qqmail.protocol.ProtocolConst
import com.tencent.qqmail.utilities.log.QMLog

import java.net.URLDecoder

import unnamed.WebNavigator
import unnamed.WebSchemeInterface
import io.reactivex.ObservableEmitter
import io.reactivex.Observable

class MSAuthLoginHelper {

    /**
     * Null when no request is pending; every use is null-safe, so callbacks with nothing pending
     * have no effect.
     */
    private var emitter: ObservableEmitter<String>? = null

    private val webSchemeInterface: WebSchemeInterface = object : WebSchemeInterface {

        // Returns true only when the Microsoft callback was consumed; error callbacks fail the
        // request but still return false.
        override fun onScheme(ctx: Context, scheme: String): Boolean {
            if (scheme.startsWith(ProtocolConst.SCHEME_OAUTH_CALLBACK)) {
                // Any callback containing microsoft counts as success, and this is checked before
                // the access_denied case.
                if ("microsoft" in scheme) {
                    val paramStart = "code="
                    // Requires code to be the first query parameter, ending at "&" or at the end of
                    // the callback, e.g. "?code=abc&state=x" yields "abc".
                    var paramsString = scheme.substring(scheme.indexOf("?") + 1)
                    val paramEnd = paramsString.indexOf("&")
                    paramsString = paramsString.substring(
                        paramStart.length,
                        if (paramEnd < 0) paramsString.length else paramEnd
                    )
                    QMLog.log(Log.INFO, TAG, "Auth Code received")
                    emitter?.onNext(paramsString)
                    emitter?.onComplete()
                    emitter = null
                    return true
                } else if ("error" in scheme && "access_denied" in scheme) {
                    emitter?.onError(MSAuthLoginExitException())
                    emitter = null
                } else {
                    emitter?.onError(MSAuthInvalidEmailException())
                    emitter = null
                }
            }
            return false
        }

        override fun onNewIntent(ctx: Context, intent: Intent): Boolean {
            return false
        }
    }

    fun getOAuthCode(
        redirectUrl: String,
        authUrl: String,
        context: Context
    ): Observable<String> {
        val decode = URLDecoder.decode(authUrl, "UTF-8")
        QMLog.log(Log.INFO, TAG, " getOAuthCode $authUrl decode url $decode")
        // Nothing opens until subscription, and each subscription opens a new page and replaces
        // any pending emitter.
        return Observable.create<String> {
            emitter = it
            WebNavigator.getInstance().startWebActivityForCommon(context, "", decode, -99)
        }
    }

    fun notifyLoginExit() {
        // Fails a pending request as a user exit; does nothing when none is pending.
        emitter?.onError(MSAuthLoginExitException())
        emitter = null
    }

    fun registerWebScheme() {
        WebNavigator.getInstance().addWebSchemeInterface(
            webSchemeInterface
        )
    }

    fun unregisterWebScheme() {
        WebNavigator.getInstance().removeWebSchemeInterface(
            webSchemeInterface
        )
    }

    class MSAuthLoginExitException : Throwable()

    class MSAuthInvalidEmailException : Throwable()

    companion object {
        const val TAG = "MSAuthLoginHelper"
    }
}
