/*
 * Opens a contact picker through an IntentTransform and returns a promise settled by its result.
 * The arguments travel to the picker as a JSON string under the data key, and the answer comes
 * back in a bundle under the same key. A non-empty string resolves the promise with it, and
 * anything else rejects it with code 1. Only onActivityResultInClientProc settles the deferred.
 */
package com.tencent.mm.plugin.appbrand.jsapi.internal

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.api.ActivityTransitionUtil
import com.tencent.mm.api.IntentTransform
import com.tencent.mm.plugin.appbrand.AppBrandService
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.json.JSONObject
import unnamed.Logger2

/**
 * 选择人员
 */
class JsApiSelectContacts : JsApiOperator() {
    companion object {
        private const val TAG = "JsApiSelectContacts"
    }

    override fun getName(): String = "selectContacts"

    override fun acceptNoData(): Boolean = true

    override fun client(service: AppBrandService, args: JSONObject?): Promise<String, CgiError, Void?> {
        val defer = DeferredObject<String, CgiError, Void?>()
        val transform = object : IntentTransform() {
            override fun onActivityResultInClientProc(requestCode: Int, resultCode: Int, data: Bundle?) {
                val result = data?.getString("data") ?: ""
                Logger2.d(TAG, "onActivityResultInClientProc:$result")
                // A missing bundle, a missing data string and an empty one all count as no
                // selection.
                if (result.isNotEmpty()) {
                    defer.resolve(result)
                } else {
                    defer.reject(CgiError.makeReturn(1, ""))
                }
            }

            override fun onCreateFutureResultInMainProc(activity: ActivityTransitionUtil?, intent: Bundle?): IntentTransform.FutureReuslt {
                val reuslt = IntentTransform.FutureReuslt()
                val original = intent?.getString("data") ?: ""
                reuslt.promise()
                return reuslt
            }

            override fun onCreateInClientProc(activity: Activity?): Bundle {
                val bundle = Bundle()
                // Null args, allowed by acceptNoData, are sent as an empty JSON object string.
                bundle.putString("data", (args ?: JSONObject()).toString())
                return bundle
            }

            override fun onActivityResultInMainProc(activity: ActivityTransitionUtil?, futureReuslt: IntentTransform.FutureReuslt?, intent: Bundle?) {
            }
        }
        // The transform is started from the service's page context; the deferred stays pending
        // until the result callback fires.
        transform.startActivity(service.pageContext)

        return defer.promise()
    }
}
