/*
 * Singleton bridge to native toid authentication. auth checks a param and passes its code to
 * nativeAuth, while autoAuth and logout call their native counterparts. Two copy-on-write lists
 * hold the auth and logout callbacks that callers add and remove.
 */
package com.tencent.wemeet.sdk.auth.toid

import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import java.util.concurrent.CopyOnWriteArrayList

object ToidPlugin {
    /**
     * add appends even when the callback is already present, so duplicates are possible;
     * ToidLoginProcessor unregisters before registering to avoid them.
     */
    private var mAuthCallbacks = CopyOnWriteArrayList<ToidAuthCallback>()
    private var mLogoutCallbacks = CopyOnWriteArrayList<ToidLogoutCallback>()

    /**
     * 使用登录参数鉴权
     * @param param，登录参数
     */
    fun auth(param: AuthParam) {
        when (param) {
            is OAuth2Param -> {
                // An empty code throws IllegalArgumentException before the native side is reached.
                require(param.authCode.isNotEmpty()) { "invalid authCode = ${param.authCode}" }
                nativeAuth(param.authCode)
            }
            else -> {
                // Only OAuth2Param and its subclasses are accepted; any other type throws
                // UnsupportedOperationException naming its login method.
                throw UnsupportedOperationException("unsupported login method: ${param.getLoginMethod()}")
            }
        }
    }

    /**
     * 自动鉴权
     */
    fun autoAuth() {
        nativeAutoAuth()
    }

    /**
     * 退出登录
     */
    fun logout() {
        nativeLogout()
    }

    /**
     * 注册AuthCallback，鉴权回调
     */
    fun registerAuthCallback(callback: ToidAuthCallback) {
        mAuthCallbacks.add(callback)
    }

    /**
     * 注册LogoutCallback，退出登录回调
     */
    fun registerLogoutCallback(callback: ToidLogoutCallback) {
        mLogoutCallbacks.add(callback)
    }

    /**
     * 反注册AuthCallback，鉴权回调
     */
    fun unregisterAuthCallback(callback: ToidAuthCallback): Boolean {
        // Removes one occurrence and returns true only if the callback was present.
        return mAuthCallbacks.remove(callback)
    }

    /**
     * 向sdk注入第三方账号的授权码
     * @param authCode, 第三方账号的授权码
     */
    private external fun nativeAuth(authCode: String)

    /**
     * 触发sdk自动鉴权
     */
    private external fun nativeAutoAuth()

    /**
     * 退出登录
     */
    private external fun nativeLogout()
}
