/*
 * Lets subclasses answer JS bridge calls by supplying a protocol key, a way to pull a callback ID
 * from a call's method and args, and a callback that delivers a Response. Both process methods
 * extract the ID first. The processor runs only when that ID is non-null; otherwise an error is
 * logged and the processor never runs.
 */
package com.tencent.tdocsdk.jsapi

import androidx.annotation.Keep
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.database.TimeData
import unnamed.getClassTag

/**
 * 需要通信的类继承这个来实现自定义的通信方法
 */
@Keep
abstract class JSBridgeCallHandler{

    abstract val callback: (WebView, Any, Response) -> Unit
    abstract fun extractCallbackID(
        method: String?,
        args: Array<out String>
    ): Any?


    abstract val protocol: String

    /**
     * 定义JS端的响应数据结构。
     */
    @Keep
    data class Response(val code: String? = null, val msg: String? = null, val data: Any? = null, val timeData: TimeData? = null)

    fun processCall(
        webView: WebView,
        method: String?, args: Array<out String>,
        processor: () -> Response
    ){
        val callbackID = extractCallbackID(method,args)
        if (callbackID != null){
            // Runs synchronously on the caller's thread, and its Response goes straight to
            // callback with the extracted ID.
            val response = processor()
            callback(webView,callbackID,response)
        } else {
            OfflineSDK.logger.e("tdocOfflineSdk_" + getClassTag(this), "无callback")
        }
    }

    fun processCallAsync(
        webView: WebView,
        method: String?, args: Array<out String>,
        processor: (callback: (response: Response) -> Unit) -> Unit
    ){
        val callbackID = extractCallbackID(method,args)
        if (callbackID != null){
            // The processor decides when to reply; each time it invokes the passed function,
            // callback fires with the same ID.
            processor{
                callback(webView,callbackID,it)
            }
        } else {
            OfflineSDK.logger.e("tdocOfflineSdk_" + getClassTag(this), "无callback")
        }
    }
}
