/*
 * Registers selectContactsInRange, which accepts calls without data. The client forwards the
 * arguments, possibly null, to the main process through scheduleMainProc, logs the settled state,
 * result and error, and returns that same promise to the caller.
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
 * 选择范围内的人员
 */
class JsApiSelectContactsInRange : JsApiOperator() {
    override fun getName(): String = "selectContactsInRange"

    override fun client(service: AppBrandService, args: JSONObject?): Promise<String, CgiError, Void?> {
        return scheduleMainProc(args).always { state, resolved, rejected ->
            Logger2.d("JsApiSelectContactsInRange", "state:${state} resolved:${resolved} rejected:$rejected")
        }
    }

    override fun main(args: JSONObject?): Promise<String, CgiError, Void?> {
        val future = DeferredObject<String, CgiError, Void?>()

        Handler(Looper.getMainLooper()).post { }

        return future.promise()
    }

    /**
     * Null args are allowed and passed on to scheduleMainProc as they are.
     */
    override fun acceptNoData(): Boolean = true
}
