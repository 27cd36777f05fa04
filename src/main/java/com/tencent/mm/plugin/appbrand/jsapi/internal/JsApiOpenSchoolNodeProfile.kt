/*
 * Registers the openSchoolNodeProfile operation. Its client side forwards the arguments unchanged
 * to the main process through scheduleMainProc and logs the state, result and error once that
 * promise settles.
 */
package com.tencent.mm.plugin.appbrand.jsapi.internal

import android.os.Handler
import android.os.Looper
import com.tencent.mm.plugin.appbrand.AppBrandService
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.json.JSONObject
import unnamed.Logger2

/**
 * 跳转学校人员详情
 */
class JsApiOpenSchoolNodeProfile : JsApiOperator() {
    override fun getName() = "openSchoolNodeProfile"

    override fun client(service: AppBrandService?, args: JSONObject?): Promise<String, CgiError, Void> {
        // The log is attached to the promise from scheduleMainProc, so it fires whichever way the
        // main-process call settles.
        return scheduleMainProc(args).always { state, resolved, rejected ->
            Logger2.d("JsApiOpenSchoolNodeProfile", "state:${state} resolved:${resolved} rejected:${rejected}")
        }
    }

    override fun main(args: JSONObject?): Promise<String, CgiError, Void> {
        val future = DeferredObject<String, CgiError, Void>()

        Handler(Looper.getMainLooper()).post { }

        return future.promise()
    }
}
