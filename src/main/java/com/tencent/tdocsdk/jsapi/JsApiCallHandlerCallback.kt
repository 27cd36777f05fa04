/*
 * Serializes a JSBridgeCallHandler.Response to JSON and runs a script in the WebView that passes
 * it to window.JSApiCallback, keyed by an Int callback ID. If building the JSON throws, the error
 * is logged and a hand-built fallback holding only the ID and an error message is sent.
 */
package com.tencent.tdocsdk.jsapi

import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.utils.evaluateJavascriptOnUIThread
import org.json.JSONObject
import unnamed.getClassTag

object JsApiCallHandlerCallback: (WebView,Any,JSBridgeCallHandler.Response)->Unit {
    override fun invoke(webView: WebView, callbackId: Any, result: JSBridgeCallHandler.Response) {
        // A non-Int ID throws ClassCastException here, before any JSON is built.
        callbackId as Int
        val responseData = result.data
        val responseTime = result.timeData
        val responseErrCode = result.code
        val responseErrMsg = result.msg
        val responseJson = JSONObject()
        val rsp = runCatching {
            if (responseData != null) {
                responseJson.put("result", responseData)
            }
            if (responseTime != null) {
                val jsonTime = JSONObject()
                jsonTime.put("start_time", responseTime.startTime)
                jsonTime.put("wait_time", responseTime.waitTime)
                jsonTime.put("command_time", responseTime.commandTime)
                responseJson.put("time", jsonTime)
            }
            // Both keys are written if either is set, but org.json drops a key put with null, so
            // only the non-null one appears.
            if (responseErrCode != null || responseErrMsg != null) {
                responseJson.put("err_msg", responseErrMsg)
                responseJson.put("err_code", responseErrCode)
            }
            responseJson.put("callbackId", callbackId)
            responseJson.toString()
        }.getOrElse {
            runCatching {
                OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_" + getClassTag(webView), it, "Cannot formulate js callback response")
            }.onFailure { _ ->
                it.printStackTrace()
            }
            String.format("{callbackId:%s, err_msg:\"%s\"}", callbackId, "json序列化失败")
        }
        // The && guard skips the call when the page defines no JSApiCallback. rsp is spliced in as
        // a literal, so the fallback's unquoted keys still parse as JavaScript.
        val js = "window.JSApiCallback && window.JSApiCallback.apply(window, [$rsp]);"
        // 在UI线程中执行回调脚本
        webView.evaluateJavascriptOnUIThread(callbackId, js)
    }
}
