/*
 * Wraps another WebViewWrapper inside a FrameLayout and forwards every interface call except
 * getContextEx to it. The inner instance lives in the public webView field, which is set from
 * outside. Until it is set, forwarding calls do nothing and return null or false, except
 * getSettings, which throws. Two methods add their own logic: getContextEx unwraps
 * MutableContextWrapper layers of this layout's own context, and onPause first tells the page
 * through JavaScript that it is hidden, then pauses the inner view.
 */
package com.tencent.wework.common.web.jswebkit

import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.webkit.DownloadListener
import android.widget.FrameLayout
import kotlin.jvm.JvmStatic
import unnamed.ExtendedWebChromeClient
import unnamed.IWebSettings
import unnamed.IndexedList
import unnamed.Logger
import unnamed.ValueCallback5
import unnamed.WebViewCallbackHandler
import unnamed.WebViewWrapper

/**
 * 一个用于包装多内核webview的类
 */
open class JsWebView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
        WebViewWrapper {

    companion object {
        private val TAG: String = JsWebView::class.java.simpleName

        @JvmStatic
        fun unwrapContext(context: Context): Context {
            var res = context

            // Walks down the wrapper layers, e.g. a wrapper around a wrapper around an Activity
            // returns the Activity; a layer whose base is null stops the walk and is returned
            // itself.
            while (res is MutableContextWrapper) {
                val c = res.baseContext ?: break
                res = c
            }

            return res
        }
    }

    /**
     * Inner web view that receives the forwarded calls; while it is null, those calls are no-ops.
     */
    var webView: WebViewWrapper? = null

    override fun checkAllowed(callback: WebViewWrapper.ResultCallback) {
        webView?.checkAllowed(callback)
    }

    override fun addJavascriptInterface(js: Any?, name: String?) {
        webView?.addJavascriptInterface(js, name)
    }

    override fun evaluateJavascript(js: String?, callback: ValueCallback5<String>?) {
        webView?.evaluateJavascript(js, callback)
    }

    override fun canGoBackOrForward(step: Int): Boolean {
        // With no inner view this reports false, so any back or forward step counts as
        // unavailable.
        return webView?.canGoBackOrForward(step) ?: false
    }

    override fun clearCache(endOfCurrentSession: Boolean) {
        webView?.clearCache(endOfCurrentSession)
    }

    override fun clearHistory() {
        webView?.clearHistory()
    }

    override fun clearSslPreferences() {
        webView?.clearSslPreferences()
    }

    override fun clearView() {
        webView?.clearView()
    }

    override fun copyBackForwardList(): IndexedList? {
        return webView?.copyBackForwardList()
    }

    /**
     * Only forwards the call; webView stays set afterwards.
     */
    override fun destroy() {
        webView?.destroy()
    }

    override fun getContentDesc(): CharSequence? {
        return webView?.getContentDesc()
    }

    override fun getContextEx(): Context? {
        // Uses this layout's context rather than the inner view's, unwrapped so callers get the
        // underlying context.
        return context?.let { unwrapContext(it) }
    }

    override fun getCurrentUrl(): String? {
        return webView?.getCurrentUrl()
    }

    override fun getFavicon(): Bitmap? {
        return webView?.getFavicon()
    }

    override fun getHitTestResult(): WebViewWrapper.HitTestResult? {
        return webView?.getHitTestResult()
    }

    override fun getOriginalUrl(): String? {
        return webView?.getOriginalUrl()
    }

    override fun getSettings(): IWebSettings {
        // Unlike the other forwarders, this throws NullPointerException when webView or its
        // settings are null, because the return type is non-null.
        return webView!!.getSettings()!!
    }

    override fun getTitle(): String? {
        return webView?.getTitle()
    }

    override fun getUrl(): String? {
        return webView?.getUrl()
    }

    override fun getView(): View? {
        return webView?.getView()
    }

    override fun goBackOrForward(step: Int) {
        webView?.goBackOrForward(step)
    }


    override fun invokeMiscMethod(method: String?, bundle: Bundle?): Any? {
        return webView?.invokeMiscMethod(method, bundle)
    }

    override fun loadDataWithBaseURL(baseURL: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        webView?.loadDataWithBaseURL(baseURL, data, mimeType, encoding, historyUrl)
    }

    override fun loadUrl(address: String?) {
        webView?.loadUrl(address)
    }

    override fun onPause() {
        Logger.log(TAG, "webview onPause forceWindowHidden")
        // Sets document.hidden and fires visibilitychange so page scripts can react to the pause;
        // the callback only logs the script's result. The script is issued before the inner
        // onPause call.
        webView?.evaluateJavascript("javascript: document.hidden = true;" +
                "document.dispatchEvent(new Event('visibilitychange'));", object : ValueCallback5<String> {
            override fun onReceiveValue(value: String) {
                Logger.log(TAG, "forceWindowHidden $value")
            }
        })
        webView?.onPause()
    }

    override fun onResume() {
        webView?.onResume()
    }

    override fun reload() {
        webView?.reload()
    }

    override fun removeJavascriptInterface(name: String?) {
        webView?.removeJavascriptInterface(name)
    }

    override fun restoreState(inState: Bundle?) {
        // State is saved and restored entirely by the inner view; with none set, the bundle is
        // left untouched.
        webView?.restoreState(inState)
    }

    override fun saveState(outState: Bundle?) {
        webView?.saveState(outState)
    }

    override fun setCurrentUrl(url: String?) {
        webView?.setCurrentUrl(url)
    }

    override fun setDownloadListener(listener: DownloadListener?) {
        webView?.setDownloadListener(listener)
    }

    override fun setOnCustomScroolChangeListener(d: WebViewWrapper.ScrollChangeCallback?) {
        webView?.setOnCustomScroolChangeListener(d)
    }

    override fun setWebChromeClient(client: ExtendedWebChromeClient?) {
        webView?.setWebChromeClient(client)
    }

    override fun setWebViewClient(client: WebViewCallbackHandler?) {
        webView?.setWebViewClient(client)
    }

    override fun stopLoading() {
        webView?.stopLoading()
    }

}
