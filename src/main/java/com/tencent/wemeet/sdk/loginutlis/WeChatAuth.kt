/*
 * Gets a WeChat auth code by binding to WxLoginService in this app's own package and calling login
 * on the bound interface. Each outcome reaches the action as a map with "code" set to 0 to 3, plus
 * "auth_code" on success. handleGetWechatAuthCodeInfo checks that WeChat is installed and the
 * context is still alive before binding. onServiceConnected stores the interface and starts login
 * right away. The success, cancel and error callbacks each unbind before reporting, while onAuth
 * and onUnauthorized report nothing.
 */
package com.tencent.wemeet.sdk.loginutlis

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.tencent.wemeet.sdk.auth.AuthService
import com.tencent.wemeet.sdk.auth.impl.wechat.WxLoginService
import com.tencent.wemeet.sdk.auth.remote.WxLoginCallbackInterface
import com.tencent.wemeet.sdk.auth.remote.WxLoginInterface
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.lang.ref.WeakReference

class WeChatAuth constructor(ctx:Context,private val action: (arguments:Map<String, Any?>) -> Unit){
    /**
     * Set on connect and cleared on disconnect; loginByWeChat does nothing while it is null.
     */
    private var wxLoginService: WxLoginInterface? = null

    /**
     * Held weakly; once the context is collected, unbinding is skipped and a new request reports
     * code 1.
     */
    private val mContext: WeakReference<Context> = WeakReference<Context>(ctx)

    /**
     * 回调授权结果
     */
    private fun callAccountProfilePlugin(param: Map<String, Any>) {
        action(param)
    }

    /**
     * 开始微信登录授权操作
     */
    private fun loginByWeChat() {
        wxLoginService?.login(wxLoginCallback)
    }

    private val wxLoginServiceConnection = object: ServiceConnection{
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            LogTag.DEFAULT
            wxLoginService = WxLoginInterface.Stub.asInterface(service)
            // Login starts as soon as the service connects, so each bind leads to one login call.
            loginByWeChat()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            LogTag.DEFAULT
            wxLoginService = null
        }
    }

    private fun unbindService(){
        val context = mContext.get() ?: run {
            LogTag.DEFAULT
            return
        }
        context.unbindService(wxLoginServiceConnection)
    }

    /**
     * AIDL stub, so the service can call these methods back across the binder.
     */
    private val wxLoginCallback = object : WxLoginCallbackInterface.Stub(){
        override fun onAuth() {
            LogTag.DEFAULT
        }

        override fun onAuthSuccess(authCode: String?) {
            // Unbinding comes first in each terminal callback, before the result is reported.
            unbindService()
            // A null or empty code is treated as a failure; for example, "" yields {"code": 1}.
            if (authCode.isNullOrEmpty()){
                LoggerHolder.log(4, LogTag.DEFAULT.name, "onAuthSuccess, but no code.", null,
                    "unknown_file", "unknown_method", 0)
                callAccountProfilePlugin(mapOf("code" to 1))
            }else{
                LogTag.DEFAULT
                callAccountProfilePlugin(mapOf("code" to 0, "auth_code" to authCode))
            }
        }

        override fun onAuthCancel() {
            unbindService()
            LogTag.DEFAULT
            callAccountProfilePlugin(mapOf("code" to 2))
        }

        override fun onAuthError(errCode: Int, errMsg: String?) {
            unbindService()
            LoggerHolder.log(4, LogTag.DEFAULT.name, "onAuthError code=$errCode msg=$errMsg", null,
                "unknown_file", "unknown_method", 0)
            // The error code and message are only logged, so the caller sees the same code 1 as
            // any other failure.
            callAccountProfilePlugin(mapOf("code" to 1))
        }

        override fun onUnauthorized() {
            LogTag.DEFAULT
        }
    }

    /**
     * 获取微信授权码
     * code: 0 获取成功 1 获取失败 2 用户手动取消 3 未安装微信
     */
    fun handleGetWechatAuthCodeInfo() {
        // 检测微信是否安装
        val wxLoginProcessor = AuthService.getLoginMethod("WX")
        // Uses the "WX" login processor's installed check before any binding, and reports code 3
        // when the app is missing.
        if (!wxLoginProcessor.isAppInstalled()) {
            LogTag.DEFAULT
            callAccountProfilePlugin(mapOf("code" to 3))
            return
        }

        val context = mContext.get() ?: run {
            LogTag.DEFAULT
            callAccountProfilePlugin(mapOf("code" to 1))
            return
        }

        // 开启微信授权service
        val intent = Intent(context, WxLoginService::class.java)
        // Limits the intent to this app's own package.
        intent.setPackage(context.packageName)

        // BIND_AUTO_CREATE starts the service if needed; login then begins in onServiceConnected,
        // not here.
        context.bindService(intent, wxLoginServiceConnection, Context.BIND_AUTO_CREATE)
    }
}
