package com.tencent.tdocsdk.jsapi

import android.os.RemoteException
import android.os.SystemClock
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import org.json.JSONException
import unnamed.getClassTag
import java.net.MalformedURLException

/**
 * JsApi的基础抽象类。
 *
 * 继承该类后，必须实现[handleJsRequest]方法来处理特定的JavaScript API调用请求。
 */
abstract class JsApi {

    class JsApiException(val code: Int, message: String?, throwable: Exception?) : Exception(message, throwable)

    /** The document type that an API serves; "" serves every type. */
    open val documentType: String
        get() = ""

    /**
     * Invoke the JavaScript request and handle any exceptions that may occur.
     *
     * @param handler The JavaScript bridge call handler.
     * @param webview The WebView associated with the JavaScript request.
     * @param url The URL associated with the JavaScript request.
     * @param method The method of the JavaScript request.
     * @param args The arguments of the JavaScript request.
     * @return The result of [handleJsRequest], or true if it threw.
     */
    fun invokeRequest(
        handler: JSBridgeCallHandler?,
        webview: WebView,
        url: String,
        method: String,
        args: Array<out String>
    ): Boolean {
        /**
         * Cost is measured from before the request is logged and is reported only when handling
         * succeeds.
         */
        val start = SystemClock.uptimeMillis()
        /**
         * runCatching catches every Throwable from handleJsRequest, not just the declared
         * RemoteException, MalformedURLException and JSONException.
         */
        runCatching {
            OfflineSDK.logger.i(
                "tdocOfflineSdk_" + getClassTag(this),
                "handleJsRequest : $method ",
            )
            this.handleJsRequest(handler,webview, url, method, args)
        }.onFailure {
            // Logging can itself fail. If it does, the stack trace is printed directly so the
            // original error is not lost.
            runCatching {
                OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_" + getClassTag(this), it, "$method failed")
            }.onFailure { _ ->
                it.printStackTrace()
            }
            // A failed request still counts as handled. This makes the executor stop offering the
            // request to the remaining JsApis in the namespace.
            return true
        }.onSuccess {
            val handled = it
            val end = SystemClock.uptimeMillis()
            val cost = end-start
            OfflineSDK.logger.d("tdocOfflineSdk_" + getClassTag(this), "${javaClass.simpleName} method:$method handled: $handled cost: ${cost}ms")
            return handled
        }
        /**
         * Both branches above return, so this line only satisfies the compiler's need for a final
         * return.
         */
        return true
    }

    /**
     * Handles the JavaScript request.
     *
     * @param handler The JavaScript bridge call handler.
     * @param webview The WebView associated with the JavaScript request.
     * @param url The URL associated with the JavaScript request.
     * @param method The method of the JavaScript request.
     * @param args The arguments of the JavaScript request.
     * @return True if the JavaScript request is handled, false otherwise.
     */
    @Throws(RemoteException::class, MalformedURLException::class, JSONException::class)
    abstract fun handleJsRequest(
        handler: JSBridgeCallHandler?,
        webview: WebView,
        url: String,
        method: String,
        args: Array<out String>,
    ): Boolean

}
