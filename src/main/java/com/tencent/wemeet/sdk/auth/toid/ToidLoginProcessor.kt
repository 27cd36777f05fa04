/*
 * Wraps another login processor so that its third-party login result is exchanged for a toid
 * session through ToidPlugin. login registers this object as a toid auth callback and delegates to
 * the inner processor. When the inner processor reports success, the param goes to
 * ToidPlugin.auth, and onToidResponse later reports the toid account as this processor's own
 * success. Cancels and errors from the inner processor are passed on after unregistering. Logout
 * goes through ToidPlugin, and a toid logout is reported as unauthorized.
 */
package com.tencent.wemeet.sdk.auth.toid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import com.tencent.wemeet.sdk.auth.AuthCallback
import com.tencent.wemeet.sdk.auth.LoginProcessor
import com.tencent.wemeet.sdk.auth.OnActivityResultCallback
import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.auth.model.ToidAuthParam
import com.tencent.wemeet.sdk.util.log.LogTag

open class ToidLoginProcessor<T : AuthParam>(private val internalLoginProcessor: LoginProcessor<T>?) :
    LoginProcessor<ToidAuthParam>(), AuthCallback<T>, OnActivityResultCallback, ToidAuthCallback, ToidLogoutCallback {

    private var mThirdPartyAuthParam: AuthParam? = null

    /**
     * Links this instance to the inner processor's callbacks and to ToidPlugin's logout callbacks.
     * This class never removes either registration.
     */
    init {
        internalLoginProcessor?.registerLoginCallback(this)
        ToidPlugin.registerLogoutCallback(this)
    }

    /**
     * Both availability checks answer false when no inner processor was given.
     */
    override fun isAppInstalled(): Boolean {
        return internalLoginProcessor?.isAppInstalled() ?: false
    }

    override fun isAppVersionSupport(context: Context): Boolean {
        return internalLoginProcessor?.isAppVersionSupport(context) ?: false
    }

    override fun login(activity: Activity, arguments: Bundle?): Int {
        // Registered once before delegating so the later onToidResponse reaches this instance; it
        // unregisters itself there, or when the flow ends in a cancel or an error.
        ToidPlugin.unregisterAuthCallback(this)
        ToidPlugin.registerAuthCallback(this)
        // Requires a non-null inner processor and returns its result code unchanged.
        return internalLoginProcessor!!.login(activity, arguments)
    }

    override fun login(arguments: Bundle?): Int {
        ToidPlugin.unregisterAuthCallback(this)
        ToidPlugin.registerAuthCallback(this)
        return internalLoginProcessor!!.login(arguments)
    }

    /**
     * Always reports not logged in, whatever the toid state.
     */
    override fun isLogin(): Boolean {
        return false
    }

    /**
     * Returns 0 straight after asking ToidPlugin to log out, without waiting for any result.
     */
    override fun logout(): Int {
        ToidPlugin.logout()
        return 0
    }

    /**
     * implement of OnActivityResultCallback
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (internalLoginProcessor as? OnActivityResultCallback)?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * implement of AuthCallback
     */

    override fun onAuth() {
        // do nothing
    }

    override fun onAuthSuccess(param: T?) {
        if (param == null) {
            // A null param ends the flow here without calling ToidPlugin.auth.
            ToidPlugin.unregisterAuthCallback(this)
            notifyAuthError(-1, "toid: missing auth params")
            return
        }

        // Notifies listeners through notifyAuth before the param is handed to ToidPlugin.
        notifyAuth()

        mThirdPartyAuthParam = param
        try {
            // ToidPlugin.auth accepts only an OAuth2Param with a non-empty code and throws
            // otherwise. The catch unregisters this callback before rethrowing, so a failed start
            // leaves no registration behind.
            ToidPlugin.auth(param)
        } catch (e: Exception) {
            ToidPlugin.unregisterAuthCallback(this)
            throw e
        }
    }

    override fun onAuthCancel() {
        ToidPlugin.unregisterAuthCallback(this)
        notifyAuthCancel()
    }

    override fun onAuthError(code: Int, detail: String) {
        ToidPlugin.unregisterAuthCallback(this)
        notifyAuthError(code, detail)
    }

    override fun onError(errorCode: Int, messageResId: Int) {
        // ignore
    }

    override fun onUnauthorized() {
        // ignore
    }

    /**
     * implement of ToidAuthCallback
     */

    override fun onToidResponse(result: ToidAuthResult) {
        ToidPlugin.unregisterAuthCallback(this)
        LogTag.DEFAULT
        // The toid result's accountInfo is wrapped as a ToidAuthParam and delivered to this
        // processor's listeners as success.
        notifyAuthSuccess(ToidAuthParam(result.accountInfo))
    }

    /**
     * implement of ToidLogoutCallback
     */

    @Throws(RemoteException::class)
    override fun onToidLogout() {
        LogTag.DEFAULT
        // A toid logout reaches this processor's listeners as notifyUnauthorized.
        notifyUnauthorized()
    }

    companion object {
        private const val TAG = "ToidLoginProcessor"
    }
}
