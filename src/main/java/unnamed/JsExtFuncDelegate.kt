/*
 * Bridges a JS call from the web fragment to an IJsExtFuncApi implementation: run rejects a
 * missing parameter bundle, parses it into a map, adds the agent id when the host is a
 * JsWebActivity, then dispatches on the API's callbackType. Results go back through callbacks
 * built from the cb id, and an exception during parsing or dispatch is reported to cb as a failure
 * instead of propagating.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.tencent.wework.common.web.JsWebActivity
import com.tencent.wework.common.web.JsWebFragment
import com.tencent.wework.common.web.jsapi.devKit.JsExtFuncInterface
import com.tencent.wwl.jsfunext.api.IJsExtFuncApi

/**
 * 为JsWebFragment提供扩展Js方法调用，按IJsExtFuncApi的回调类型分发执行
 */
class JsExtFuncDelegate(context: FragmentActivity, jsWebFragment: JsWebFragment,
                        jsApiHandler: ActivityHost,
                        jsFuncApi: IJsExtFuncApi)
    : JsExtFuncInterface(jsApiHandler, jsFuncApi) {

    private val activity = context
    private val webFragment = jsWebFragment
    private val TAG = "JsExtFuncDelegate"
    private val funcApi = jsFuncApi

    override fun run(activityHost: ActivityHost?, cb: String?, cbStr: Bundle?) {
        val funcName: String = funcApi.funcName()

        // A null bundle fails at once with the message "<funcName> empty param".
        if (cbStr == null) {
            this.notifyFail(cb, "$funcName empty param")
            return
        }

        try {
            val params = parseParamsData(cbStr).toMutableMap()
            // Only a JsWebActivity host contributes an agentId entry; other activities pass the
            // parsed params unchanged.
            if (activity is JsWebActivity) {
                val agentId = "agentId" to activity.agentId
                params.put(agentId.first, agentId.second)
            }
            AppLog.log(TAG, "$funcName run before, parseParamsData: ${params.size}")
            // 0：直接执行；1：在controller中执行

            when (funcApi.callbackType()) {
                // Callback types other than 0 and 1 fall through without calling the API.
                0 -> {
                    funcApi.run(activity, params, createCallback(cb));
                }

                1 -> {
                    // Type 1 also gets a fragment registrar built from cb, the activity and the
                    // web fragment.
                    funcApi.runInController(activity, params, createFragmentRegistrar(cb, activity, webFragment), createCallback(cb));
                }
                else -> {}
            }
            AppLog.log(TAG, "$funcName run after")
        } catch (error: Exception) {
            // Only Exception is caught; the failure payload carries funcName and the exception's
            // message under "errorMessage".
            notifyFail(cb, mapOf("errorMessage" to "$funcName run exception: ${error.message}"))
        }

    }
}
