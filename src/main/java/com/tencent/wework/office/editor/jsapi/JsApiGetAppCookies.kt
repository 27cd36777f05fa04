/*
 * Answers getAppCookies by refreshing the CST ticket for the current document and passing the
 * ticket helper's JSON back unchanged with code 0. The document name from DocInfoProvider serves
 * as the url, or an empty string when that decorator is absent.
 */
package com.tencent.wework.office.editor.jsapi

import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.office.sdk.TicketHelper
import org.json.JSONObject
import unnamed.DebugLogger
import unnamed.DocInfoProvider
import unnamed.OfficeJsModule
import unnamed.getDecorOrNull

class JsApiGetAppCookies(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun dispatch(params: String, callbackName: String) {
        val json = JSONObject(params)
        // A missing isAutoSetLoginState reads as false.
        val isAutoSetLoginState = json.optBoolean("isAutoSetLoginState")
        val url = host.getDecorOrNull<DocInfoProvider>()?.getDocName() ?: ""
        DebugLogger.debug(tag, "url: $url")

        TicketHelper.refreshCST(url, isAutoSetLoginState) { jsonData ->
            callback(callbackName, 0, result = jsonData)
        }
    }

    override fun getFuncName() = "getAppCookies"
}
