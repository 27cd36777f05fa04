/*
 * Runs a BaseJsApi and turns its deferred outcome into a DocJsApiCallback result. Success reports
 * code 0 with ":ok" and the event's data. Failure reports code 1 with a fail or cancel message and
 * an empty JSON object. The invoke operator attaches both callbacks to the promise returned by the
 * api's handle.
 */
package unnamed

import org.jdeferred.DoneCallback as JDeferredDoneCallback
import org.jdeferred.FailCallback as JDeferredFailCallback
import org.json.JSONObject

class JsApiInvoker private constructor(activityHost: ActivityHost?, private var api: BaseJsApi) {

    companion object {
        @JvmStatic
        fun create(handle: ActivityHost, api: BaseJsApi): JsApiInvoker {
            return JsApiInvoker(handle, api)
        }
    }

    class DoneCallback<D>(private val callback: DocJsApiCallback) : JDeferredDoneCallback<D> {

        override fun onDone(result: D) {
            // The result must be a JsDataEvent; any other type throws ClassCastException here.
            notifySuccess(result as JsDataEvent)
        }

        private fun notifySuccess(result: JsDataEvent) {
            callback.onResult(0, ":ok", result.getData())
        }
    }

    class FailCallback<F>(private val callback: DocJsApiCallback) : JDeferredFailCallback<F> {

        override fun onFail(error: F) {
            notifyFailure(error as JsError)
        }

        private fun notifyFailure(e: JsError) {
            // Only errors coded BeginStep.SECOND count as failures, so errMsg "timeout" gives
            // ":fail_timeout". Every other code is reported as ":cancel".
            if (e.errorCode == BeginStep.SECOND) {
                if (e.errMsg.isNotEmpty()) {
                    callback.onResult(1, ":fail_" + e.errMsg, JSONObject())
                } else {
                    callback.onResult(1, ":fail", JSONObject())
                }
            } else {
                callback.onResult(1, ":cancel", JSONObject())
            }
        }
    }

    operator fun invoke(activityHost: ActivityHost?,
                        inputData: JSONObject,
                        callback: DocJsApiCallback) {

        api.handle(activityHost, inputData)
            .done(DoneCallback<JsDataEvent>(callback))
            .fail(FailCallback<JsError>(callback))
    }
}
