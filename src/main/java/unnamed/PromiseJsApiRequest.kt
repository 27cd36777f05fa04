/*
 * Adapts a promise-based BaseJsApi to the JsApiBase callback style. run converts the bundle to
 * JSON and lets the api adjust it. It then maps the promise's done to a success callback and its
 * fail to either a failure or a cancel. When the api's extra is a JsApiPendingCall, saveForLater
 * can hold a call back, and each new instance reruns held calls as it is constructed.
 */
package unnamed

import android.os.Bundle
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import org.json.JSONObject

class PromiseJsApiRequest private constructor(handle: ActivityHost, val api: BaseJsApi) :
    JsApiBase(handle, api.getName()) {
    init {
        val pendingCall: JsApiPendingCall? = this.api.getExtra() as? JsApiPendingCall
        pendingCall?.rerunPending(this)
    }

    override fun run(handle: ActivityHost?, callbackName: String?, bundle: Bundle?) {
        val pendingCall: JsApiPendingCall? = this.api.getExtra() as? JsApiPendingCall
        // When the pending call keeps this request, nothing runs now and no callback is sent yet.
        if (pendingCall != null && pendingCall.saveForLater(this, callbackName, bundle)) {
            return
        }
        // The api's sync flag is passed to the conversion together with the bundle.
        val jsInput = BundleJsonConverter.bundleToJson(bundle, this.api.isSync())
        this.api.transformInput(jsInput)
        this.api.handle(handle, jsInput).done(object : DoneCallback<JsDataEvent?> {
            override fun onDone(event: JsDataEvent?) {
                val data: JSONObject? = event!!.getData()
                this@PromiseJsApiRequest.api.transformOutput(data)
                notifySuccess(callbackName, BundleJsonConverter.jsonToMap(data))
            }
        }).fail(object : FailCallback<JsError?> {
            override fun onFail(error: JsError?) {
                // Only an errorCode identical to BeginStep.SECOND reports a failure with its
                // message; every other code reports a cancel instead.
                if (error!!.errorCode === BeginStep.SECOND) {
                    notifyFail(callbackName, error.errMsg)
                } else {
                    notifyCancel(callbackName)
                }
            }
        })
    }

    companion object {
        /**
         * Static factory for Java callers; the constructor is private, so instances are made only
         * here.
         */
        @JvmStatic
        fun create(handle: ActivityHost, api: BaseJsApi): JsApiBase {
            return PromiseJsApiRequest(handle, api)
        }
    }
}
