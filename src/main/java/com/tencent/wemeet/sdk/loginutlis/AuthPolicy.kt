/*
 * Base login policy that wraps the login processor picked by the method string given to the
 * constructor. doInit stores the controller and makes it the processor's only registered login
 * callback, and doDispose clears that link along with the stored success callback. doCheck runs
 * the installed check and then the version check; a failed check can show a toast and reports a
 * failure code to the receiver. login hands its work to the controller's checkAndRun, which stores
 * the success callback and starts the processor's login. onSuccess narrows the result with the
 * subclass's castAuthParam and then passes it to the stored callback. doInit must come first,
 * because checkAndRun does nothing while no controller is set.
 */
package com.tencent.wemeet.sdk.loginutlis

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.AuthService
import com.tencent.wemeet.sdk.auth.LoginProcessor
import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import unnamed.AppConfig
import unnamed.NotificationStrings

abstract class AuthPolicy<T>(method: String) : IPolicyBase, ICallChainLogin<T> {

    /**
     * The processor is resolved once, at construction, from the method string.
     */
    val loginProcessor: LoginProcessor<AuthParam> = AuthService.getLoginMethod(method)
    /**
     * This is null before doInit and after doDispose, and checkAndRun is a no-op while it is null.
     */
    private var authController: IAuthController? = null
    /**
     * Set from inside login's action and cleared by doDispose; onSuccess delivers only while this
     * is set.
     */
    private var successCallback: ((T) -> Unit)? = null

    fun setSuccessCallback(cb: (T) -> Unit) {
        this.successCallback = cb
    }

    open fun createLoginArgs(ctx: Context): Bundle {
        return Bundle().apply {
            putInt("LOGIN_ARGUMENT_LOGO", AppConfig.appLogoRes)
            putString("LOGIN_ARGUMENT_TITLE", ctx.getString(AppConfig.appNameRes))
        }
    }

    /**
     * Both default to 0; subclasses return the string resource id that the matching failed check
     * shows as a toast.
     */
    open fun getAppNotInstalledString(): Int { return 0 }
    open fun getAppLowVersionString(): Int { return 0 }

    /**
     * Return null when the param is not the subclass's type; onSuccess then logs it and drops it.
     */
    abstract fun castAuthParam(param: AuthParam): T?

    override fun doInit(controller: IAuthController) {
        authController = controller
        loginProcessor.apply {
            // Clearing first leaves this controller as the only registered callback, even when
            // doInit runs again.
            clearLoginCallbacks()
            registerLoginCallback(controller)
        }
    }

    override fun doDispose() {
        loginProcessor.clearLoginCallbacks()
        authController = null
        successCallback = null
    }

    override fun doCheck(activity: BaseActivity, receiver: IPolicyCheckReceiver): Boolean {
        // Because && short-circuits, the version check runs only when the app is installed, so at
        // most one failure is reported.
        return checkAppInstalled(activity, receiver) && checkAppVersion(activity, receiver)
    }

    open fun checkAppInstalled(activity: BaseActivity, receiver: IPolicyCheckReceiver): Boolean {
        if (!loginProcessor.isAppInstalled()) {
            // The string-id lambda is evaluated only when the receiver has check toasts enabled.
            activity.showToastIfEnabled(receiver) { getAppNotInstalledString() }
            receiver.onCheckFailed(AuthConstants.CODE_NOT_INSTALL)
            return false
        }
        return true
    }

    open fun checkAppVersion(activity: BaseActivity, receiver: IPolicyCheckReceiver): Boolean {
        if (!loginProcessor.isAppVersionSupport(activity.applicationContext)) {
            activity.showToastIfEnabled(receiver) { getAppLowVersionString() }
            receiver.onCheckFailed(AuthConstants.CODE_VERSION_NOT_SUPPORT)
            return false
        }
        return true
    }

    override fun getCancelStringId(): Int {
        return NotificationStrings.canceled_string
    }

    fun checkAndRun(action: (BaseActivity) -> Unit) {
        authController?.checkAndRun(action)
    }

    override fun login(cb: (T) -> Unit) {
        checkAndRun {
            // The callback is replaced only when the controller actually runs this action, just
            // before the processor's login starts.
            setSuccessCallback(cb)
            loginProcessor.login(it, createLoginArgs(it))
        }
    }

    override fun onSuccess(param: AuthParam?) {
        // A null result is logged and ignored, so the success callback never fires for it.
        if (param == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "success param is null", null,
                "unknown_file", "unknown_method", 0)
            return
        }
        val aParam = castAuthParam(param)
        if (aParam != null) {
            successCallback?.invoke(aParam)
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "success param type is invalid", null,
                "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Inline extension, so the lambda is called only on the branch where the toast is shown.
     */
    inline fun BaseActivity.showToastIfEnabled(
        receiver: IPolicyCheckReceiver,
        cb: () -> Int
    ) {
        if (receiver.isCheckToastEnabled()) showToast(cb())
    }
}
