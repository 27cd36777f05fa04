package com.tencent.mm.plugin.appbrand.jsapi.internal

import android.os.Handler
import android.os.Looper
import com.tencent.mm.plugin.appbrand.AppBrandService
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.Promise
import org.json.JSONObject
import unnamed.Deferred2
import unnamed.Logger2

/**
 * 跳转学校人员详情
 */
class JsApiOpenSchoolNodeProfile : JsApiOperator() {
    override fun getName() = "openSchoolNodeProfile"

    override fun client(service: AppBrandService?, args: JSONObject?): Promise<String, CgiError, Void> {
        // The work runs in the main process. The always hook only logs the final state, whether
        // the promise resolved or rejected.
        return scheduleMainProc(args).always { state, resolved, rejected ->
            Logger2.d("JsApiOpenSchoolNodeProfile", "state:${state} resolved:${resolved} rejected:${rejected}")
        }
    }

    override fun main(args: JSONObject?): Promise<String, CgiError, Void> {
        val future = Deferred2<String, CgiError, Void>()

        Handler(Looper.getMainLooper()).post { }

        return future.promise()
    }
}
