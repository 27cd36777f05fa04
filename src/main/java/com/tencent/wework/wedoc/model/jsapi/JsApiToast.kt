/*
 * Shows the page-supplied "text" as a toast, ignoring missing or empty text.
 */
package com.tencent.wework.wedoc.model.jsapi

import com.tencent.smtt.sdk.WebView
import com.tencent.wework.wedoc.listener.DocPreviewViewListener
import com.tencent.wework.wedoc.model.IDocJsApi

import org.json.JSONObject

import unnamed.Logger3
import unnamed.ToastUtil2

class JsApiToast : IDocJsApi {
    companion object {
        private const val TAG = "JsApiToast"
    }

    override fun execute(func: String, params: String, callbackId: String, listener: DocPreviewViewListener, view: WebView, url: String) {
        try {
            // Non-JSON or empty params make JSONObject throw; the catch logs it and no toast is
            // shown.
            val jsonObject = JSONObject(params)
            val text = jsonObject.optString("text")
            // optString returns an empty string for a missing key, so this check also covers
            // params without "text".
            if (text.isNotEmpty()) {
                ToastUtil2.show(text)
            }
        } catch (e: Exception) {
            Logger3.error(TAG, e)
        }
    }
}
