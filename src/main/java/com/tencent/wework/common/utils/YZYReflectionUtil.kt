/*
 * Calls into an optional SDK through reflection. callWithSdkManager loads the manager class by
 * name, gets its instance from a static getInstance and hands both to a lambda that invokes a
 * method by name. Each public wrapper catches any exception and prints its stack trace. When the
 * SDK is absent, the string getters therefore return an empty string and the others do nothing.
 */
package com.tencent.wework.common.utils

import android.content.Context
import android.net.Uri

object YZYReflectionUtil {
    @JvmStatic
    fun getSdkLogDir(): String {
        var result: String = ""
        try {
            callWithSdkManager { clazz, instance ->
                val serverSession = clazz.getMethod("getSDKLogDir").invoke(instance) as? String
                // as? turns a null or non-String return into null, so the result stays empty in
                // that case.
                result = serverSession ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    @JvmStatic
    fun getVpnSession(): String {
        var result: String = ""
        try {
            callWithSdkManager { clazz, instance ->
                val serverSession = clazz.getMethod("getVPNSession").invoke(instance) as? String
                result = serverSession ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    @JvmStatic
    fun initVpnSdk(context: Context) {
        try {
            callWithSdkManager { clazz, instance ->
                clazz.getMethod("initSDK", Context::class.java).invoke(instance, context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun processVpnResult(uri: Uri) {
        try {
            callWithSdkManager { clazz, instance ->
                clazz.getMethod("processVpnResult", Uri::class.java).invoke(instance, uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No exception is caught here; a missing class or method propagates to the caller, which is
     * why every wrapper above has a try block.
     */
    fun callWithSdkManager(function: (Class<*>, Any?) -> Unit) {
        val yzyMiniSDKMgrClass = Class.forName("com.sangfor.minisdk.yzy.YZYMiniSDKMgr")
        // invoke(null) works because getInstance is called as a static method, with no receiver.
        val manager = yzyMiniSDKMgrClass.getDeclaredMethod("getInstance").invoke(null)
        function(yzyMiniSDKMgrClass, manager)
    }
}
