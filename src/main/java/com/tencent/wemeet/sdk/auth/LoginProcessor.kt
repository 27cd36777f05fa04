/*
 * Base class for one login method. It keeps a set of AuthCallback listeners and fans each outcome
 * out to all of them. Subclasses run the actual login and call the notify methods to report
 * results. notifyAuthSuccess also posts EventLoginSuc on the default EventBus for listeners that
 * did not register a callback.
 */
package com.tencent.wemeet.sdk.auth

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import com.tencent.wemeet.sdk.auth.model.AuthParam
import java.util.concurrent.CopyOnWriteArraySet
import org.greenrobot.eventbus.EventBus

/**
 * @description 子类需实现提供登录方式，并按指定中登录操作参数，和获取结果并回调通知
 */
abstract class LoginProcessor<AuthParamsType : AuthParam> {

    /**
     * The copy-on-write set ignores duplicate callbacks and lets a callback register or unregister
     * during a notify loop without a ConcurrentModificationException.
     */
    private var mAuthCallbacks = CopyOnWriteArraySet<AuthCallback<AuthParamsType>>()

    /**
     * 鉴权参数
     */
    companion object {
        /**
         * 设置自定义登录窗口标题
         */
        const val LOGIN_ARGUMENT_TITLE = "LOGIN_ARGUMENT_TITLE"

        /**
         * 设置自定义登录窗口Logo
         */
        const val LOGIN_ARGUMENT_LOGO = "LOGIN_ARGUMENT_LOGO"
    }


    fun notifyAuth() {
        for (it in mAuthCallbacks) {
            it.onAuth()
        }
    }

    fun notifyAuthCancel() {
        for (it in mAuthCallbacks) {
            it.onAuthCancel()
        }
    }

    fun notifyAuthError(code: Int, msg: String) {
        for (it in mAuthCallbacks) {
            it.onAuthError(code, msg)
        }
    }


    /**
     * 通知鉴权成功，发出EventLoginSuc
     */
    fun notifyAuthSuccess(params: AuthParamsType?) {
        // Registered callbacks run first, and the bus event is posted after them, carrying the
        // same possibly null params.
        for (it in mAuthCallbacks) {
            it.onAuthSuccess(params)
        }
        EventBus.getDefault().post(EventLoginSuc(params))
    }

    fun notifyError(errorCode: Int, messageResId: Int) {
        for (it in mAuthCallbacks) {
            it.onError(errorCode, messageResId)
        }
    }


    /**
     * 通知鉴权失败
     */
    @Throws(RemoteException::class)
    fun notifyUnauthorized() {
        for (it in mAuthCallbacks) {
            it.onUnauthorized()
        }
    }

    /**
     * @return 指定App能否被处理
     */
    abstract fun isAppInstalled(): Boolean

    /**
     * @description 是否登录
     */
    abstract fun isLogin(): Boolean

    /**
     * @description 是否版本支持
     */
    abstract fun isAppVersionSupport(context: Context): Boolean

    /**
     * @description
     * 引导登录入口无参数时调用此方法进入登录步骤，
     * @param activity
     * @return 错误码
     */
    abstract fun login(activity: Activity, arguments: Bundle?): Int

    /**
     * 第三方的SDK 的登录方法
     */
    open fun login(arguments: Bundle?): Int {
        throw UnsupportedOperationException()
    }

    /**
     * 第三方退出登录方法
     */
    abstract fun logout(): Int

    /**
     * @description 注册鉴权回调
     * @param callback
     */
    fun registerLoginCallback(callback: AuthCallback<AuthParamsType>) {
        mAuthCallbacks.add(callback)
    }

    fun unregisterLoginCallback(callback: AuthCallback<AuthParamsType>): Boolean {
        // Returns false if the callback was not registered.
        return mAuthCallbacks.remove(callback)
    }

    fun clearLoginCallbacks() {
        mAuthCallbacks.clear()
    }
}
