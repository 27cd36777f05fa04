/*
 * Base class for extension JS API functions, each named by its function API's funcName. It decodes
 * the bridge's JSON "data" argument into a map and reports results back to the page. Callbacks
 * built by createCallback wrap every success or failure in a Runnable handed to ThreadUtil.post.
 * That Runnable then calls notifySuccess or notifyFail on this object with the callback id
 * captured when the callback was created.
 */
package com.tencent.wework.common.web.jsapi.devKit

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.tencent.wework.common.web.JsWebFragment
import com.tencent.wwl.jsfunext.api.IJsExtFuncApi
import unnamed.ActivityHost
import unnamed.FragmentLifecycleCallback
import unnamed.JsApiBase
import unnamed.JsExtCallback
import unnamed.JsExtController
import unnamed.Logger
import unnamed.ThreadUtil

abstract class JsExtFuncInterface(jsApiHandler: ActivityHost,
                  jsFuncApi: IJsExtFuncApi) :
        JsApiBase(jsApiHandler, jsFuncApi.funcName()) {
    /**
     * Gson is built on the first getGson call and reused afterwards.
     */
    private val gsonLazy = lazy {
        Gson()
    }
    val errorKey = "message"

    fun createFragmentRegistrar(name: String?,
                                context: FragmentActivity,
                                jsWebFragment: JsWebFragment): JsExtController {
        return LifecycleRegistrar(jsWebFragment)
    }

    fun createCallback(callbackId: String?): JsExtCallback {
        return JsCallback(callbackId)
    }

    fun parseParamsData(paramsData: Bundle): Map<String, Any> {
        var resultDataMap: Map<String, Any> = emptyMap()
        // A missing "data" key becomes an empty string, so both a missing and an empty value
        // return the empty map without parsing.
        val resultDataString = paramsData.getString("data") ?: ""
        Logger.info(TAG, "parseParamsData data: $resultDataString")
        if (resultDataString.isNotEmpty()) {
            // With a raw Map class, Gson picks the value types itself, so JSON numbers come back
            // as Double; for example, {"n":1} gives n = 1.0.
            resultDataMap = getGson().fromJson<Map<String, Any>>(resultDataString, Map::class.java)
        }
        return resultDataMap
    }

    override fun notifyFail(callbackId: String?, errorMessage: String?) {
        // Wraps the plain message as a one-entry map under errorKey, so "timeout" becomes
        // {message=timeout}, and passes it to the map-taking notifyFail overload.
        notifyFail(callbackId, mapOf(errorKey to errorMessage))
    }

    fun getGson() = gsonLazy.value

    /**
     * Forwards lifecycle callback registration straight to the web fragment.
     */
    private class LifecycleRegistrar(private val fragment: JsWebFragment) : JsExtController {
        override fun registerLifecycleCallbacks(callback: FragmentLifecycleCallback?) {
            fragment.registerFragmentLifecycleCallbacks(callback)
        }
    }

    /**
     * Inner so that its tasks can reach the outer notifySuccess and notifyFail; each instance is
     * bound to one callbackId.
     */
    inner class JsCallback(private val callbackId: String?) : JsExtCallback {
        override fun onFail(map: Map<String, Any>?) {
            ThreadUtil.post(NotifyFailTask(map))
        }

        override fun onSuccessWithStrings(map: Map<String, String>?) {
            ThreadUtil.post(NotifySuccessStringsTask(map))
        }

        override fun onSuccess(map: Map<String, Any>?) {
            ThreadUtil.post(NotifySuccessObjectsTask(map))
        }

        inner class NotifySuccessObjectsTask(private val data: Map<String, Any>?) : Runnable {
            override fun run() {
                notifySuccess(callbackId, data)
            }
        }

        inner class NotifySuccessStringsTask(private val data: Map<String, String>?) : Runnable {
            override fun run() {
                notifySuccess(callbackId, data)
            }
        }

        inner class NotifyFailTask(private val data: Map<String, Any>?) : Runnable {
            override fun run() {
                notifyFail(callbackId, data)
            }
        }

    }

    companion object {
        private val TAG = "I3rdJsInterface"
    }
}
