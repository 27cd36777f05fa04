/*
 * Turns the page's document edit-state JSON into a DocPreviewState and hands it to the listener.
 * Blank params produce no listener call.
 */
package com.tencent.wework.wedoc.model.jsapi

import com.tencent.smtt.sdk.WebView
import com.tencent.wework.wedoc.listener.DocPreviewViewListener
import com.tencent.wework.wedoc.model.DocPreviewState
import com.tencent.wework.wedoc.model.IDocJsApi

import unnamed.Logger3
import unnamed.StringUtils3

/**
 * 文档同步编辑状态
 */

class JsApiSyncDocFormat : IDocJsApi {
     private val TAG = "JsApiSyncDocFormat"

    override fun execute(func: String, params: String, callbackId: String, listener: DocPreviewViewListener, view: WebView, url: String) {
        // The state exists before parsing, so the listener still receives it, as filled as parsing
        // got, if parse throws.
        val state = DocPreviewState()
        if (!StringUtils3.isBlankString(params)) {
            Logger3.info(TAG, "syncDocFormat params:", params)
            // A parse failure is only logged; onSyncDocFormat is called either way.
            try {
                state.parse(params)
            } catch (e: Exception) {
                Logger3.error(TAG, "parse state error:", e)
            }

            listener.onSyncDocFormat(state)
        }
    }
}
