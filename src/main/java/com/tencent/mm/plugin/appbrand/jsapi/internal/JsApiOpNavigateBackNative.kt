/*
 * Closes the mini-program container to return to native navigation, first passing any extraData to
 * the launcher's result listener. Lookup and delivery errors are only logged, so with a non-null
 * env the runtime is always closed and the call resolves ok.
 */
package com.tencent.mm.plugin.appbrand.jsapi.internal

import com.tencent.luggage.sdk.config.AppBrandInitConfigLU
import com.tencent.luggage.sdk.launching.OnWXAppResultListener
import com.tencent.mm.ipcinvoker.type.IPCString
import com.tencent.mm.plugin.appbrand.AppBrandService
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.Promise
import org.json.JSONObject
import unnamed.Logger3

/**
 * 退出容器, 返回原生导航的op
 */
class JsApiOpNavigateBackNative : JsApiOperator() {
    companion object {
        private const val TAG = "JsApiOpNavigateBackNative"
    }

    override fun getName(): String = "navigateBackNative"

    override fun client(env: AppBrandService?, data: JSONObject?): Promise<String, CgiError, Void?> {
        env ?: return promiseFail(-1, "null env")

        //xcx的允许客户端来回传数据给客户端, 所以这里需要处理
        data?.optString("extraData")?.let {
            try {
                // Delivery needs both an AppBrandInitConfigLU config and an OnWXAppResultListener;
                // otherwise nothing is sent.
                val extraData: OnWXAppResultListener? = (env.runtime.initConfig as? AppBrandInitConfigLU)?.let { initConfig ->
                    initConfig.onWxAppResultListener as? OnWXAppResultListener
                }
                extraData?.let { listener ->
                    listener.onWXAppResult(IPCString(it))
                }
            } catch (e: Exception) {
                Logger3.logError(TAG, "client error:", e)
            }
        }
        env.runtime.close()
        return promiseOk()
    }

    /**
     * Lets the call run with null data, which client handles by skipping delivery.
     */
    override fun acceptNoData(): Boolean = true
}
