/*
 * Gives access to the login processors by method name. A companion map holds one processor
 * instance per supported method, and only SSO and TOID_AUTO are registered by default.
 * getLoginMethod looks a name up in that map and hands back the shared instance.
 */
package com.tencent.wemeet.sdk.auth

import android.annotation.SuppressLint
import android.content.Context
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.impl.SSOLoginProcessor
import com.tencent.wemeet.sdk.auth.impl.ToidAutoLoginProcessor
import com.tencent.wemeet.sdk.auth.model.AuthParam

/**
 * 暴露鉴权服务的静态类
 */

class AuthService private constructor(){
    companion object {

        // 已支持登录方式

        // SSO登录
        const val METHOD_SSO = "SSO"
        // Toid自动登录
        const val METHOD_TOID_AUTO = "TOID_AUTO"

        // 未支持（按依赖方式自行选择集成）
        // 微信登录
        const val METHOD_WECHAT = "WX"
        // 企业微信登录
        const val METHOD_WEWORK = "WW"
        // Toid手动登录
        const val METHOD_TOID = "TOID"
        // 游客登录
        const val METHOD_GUEST = "GUEST"

        @SuppressLint("StaticFieldLeak")
        private val mContext: Context = AppGlobals.getApplication().applicationContext

        /**
         * Public and reassignable, so callers can swap in another map to add the other METHOD_
         * names.
         */
        var mLoginMethods: Map<String, LoginProcessor<out AuthParam>> =
            mutableMapOf<String, LoginProcessor<out AuthParam>>().apply {
                put(METHOD_TOID_AUTO, ToidAutoLoginProcessor())
                put(METHOD_SSO, SSOLoginProcessor())
            }


        @Suppress("UNCHECKED_CAST")
        fun getLoginMethod(method: String): LoginProcessor<AuthParam> {
            // An unknown name throws IllegalArgumentException before the lookup.
            require(mLoginMethods.containsKey(method)) { "unknown login method $method" }
            // Unchecked cast widens the wildcard type so callers can pass any AuthParam.
            return mLoginMethods[method] as LoginProcessor<AuthParam>
        }
    }

}
