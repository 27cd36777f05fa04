/*
 * Handles the page's close request by telling the listener to close the WebView and then replying
 * to the page's callback.
 */
package com.tencent.wework.wedoc.model.jsapi

import com.tencent.smtt.sdk.WebView
import com.tencent.wework.wedoc.listener.DocPreviewViewListener
import com.tencent.wework.wedoc.model.IDocJsApi
import com.tencent.wework.wedoc.utils.JsApiUtils

import unnamed.JsBridge2

/**
 * 关闭当前页面的WebView
 */
class JsApiCloseWebView : IDocJsApi {
    override fun execute(func: String, params: String, callbackId: String, listener: DocPreviewViewListener, view: WebView, url: String) {
        listener.closeWebView()
        // The reply script is built from callbackId and runs on view, so the page still gets an
        // answer after listener.closeWebView().
        JsBridge2.getInstance().executeJavaScript(view, JsApiUtils.handleCloseWebView(callbackId), null)
    }
}
