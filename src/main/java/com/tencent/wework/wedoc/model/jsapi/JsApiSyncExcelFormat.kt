/*
 * Turns the page's spreadsheet edit-state JSON into an ExcelPreviewState and hands it to the
 * listener. Blank params produce no listener call.
 */
package com.tencent.wework.wedoc.model.jsapi

import com.tencent.smtt.sdk.WebView
import com.tencent.wework.wedoc.listener.DocPreviewViewListener
import com.tencent.wework.wedoc.model.ExcelPreviewState
import com.tencent.wework.wedoc.model.IDocJsApi

import unnamed.Logger3
import unnamed.StringUtils3

/**
 * 文档同步编辑状态
 */

class JsApiSyncExcelFormat : IDocJsApi {
    private val TAG = "JsApiSyncExcelFormat"
    override fun execute(func: String, params: String, callbackId: String, listener: DocPreviewViewListener, view: WebView, url: String) {
        if (!StringUtils3.isBlankString(params)) {
            val state = ExcelPreviewState()
            Logger3.info(TAG, "syncExcelFormat params:", params)
            // A parse failure is only logged, so onSyncExcelFormat still receives whatever the
            // state holds after the exception.
            try {
                state.parse(params)
            } catch (e: Exception) {
                Logger3.error(TAG, "parse state error:", e)
            }

            listener.onSyncExcelFormat(state)
        }
    }
}
