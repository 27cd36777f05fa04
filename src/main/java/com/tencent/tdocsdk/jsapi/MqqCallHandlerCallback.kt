/*
 * Sends a bridge call's result back to the page by turning a JSBridgeCallHandler.Response into a
 * JavaScript callback call and running it on the WebView's UI thread. invoke picks the argument,
 * and jsCallback builds and evaluates the script.
 */
package com.tencent.tdocsdk.jsapi

import android.text.TextUtils

import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.utils.evaluateJavascriptOnUIThread

import unnamed.CharCodec
import unnamed.getClassTag

import org.json.JSONObject

typealias CallHandlerCallback = (webView: WebView, callbackId: Any, Response: JSBridgeCallHandler.Response) -> Unit

internal object MqqCallHandlerCallback: CallHandlerCallback {
    /**
     * callbackId must be a String, or the cast throws. Example: data "x", code 0 and msg null give
     * {"data":"x","code":0}; when data is null, code and msg are dropped and the callback gets
     * void(0).
     */
    override fun invoke(webView: WebView, callbackId: Any, result: JSBridgeCallHandler.Response) {
        val obj = with(result){
            // data为null时obj也为null
            data?.let<Any, JSONObject> { JSONObject().put("data", it) }?.apply {
                code?.let { put("code", it) }
                msg?.let { put("msg", it) }
            }
        }?.apply {
            //有数据时带上结果回调
            jsCallback(webView, callbackId as String, this)
        }?://无数据时以void(0)回调
            jsCallback(webView, callbackId as String)
    }

    private fun jsCallback(webView: WebView, callbackName: String, param: Any? = null) {
        // With an empty name there is nothing to call, so the request is logged and dropped.
        if (TextUtils.isEmpty(callbackName)) {
            OfflineSDK.logger.w("tdocOfflineSdk_" + getClassTag(webView), "callbackName is empty")
            return
        }
        val paramBuilder = StringBuilder()
        // 没有参数或参数为空串时传入void(0)
        if (param != null && "" != param) {
            // The value is appended as raw text, so a JSONObject becomes an object literal in the
            // script, not a quoted string.
            paramBuilder.append(param)
        } else {
            paramBuilder.append("void(0)")
        }
        // Uses mqq.execGlobalCallback when window.mqq is present and its version passes the check;
        // otherwise it calls window[callbackName] with the remaining arguments, if that function
        // exists. ((0)) gets the encoded callback name and ((1)) gets the parameter text.
        val script = "(window.mqq && mqq.version > 20140616001 && mqq.execGlobalCallback || function(cb) {window[cb] && window[cb].apply(window, [].slice.call(arguments, 1));}).apply(window, [((0)), ((1))]);"
            .replace("((0))", CharCodec.toJsString(callbackName))
            .replace("((1))", paramBuilder.toString(), true)
        OfflineSDK.logger.d("tdocOfflineSdk_" + getClassTag(webView), "mqq callback : $script")
        webView.evaluateJavascriptOnUIThread(script)
    }
}
