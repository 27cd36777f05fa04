/*
 * Handles the page's request to open a document from a template. fileType 2 needs no cookie and
 * opens straight through JsWebLauncher. Any other type first has its URL refreshed with cookies by
 * TicketHelper, after which JsApiOpenTencentOfficeExecuteCallback opens the editor.
 */
package com.tencent.wework.office.common.jsapi

import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.office.common.outline.IOfficeCommonHost
import com.tencent.wework.office.sdk.TicketHelper
import org.json.JSONObject
import unnamed.DocCreateCallbackCache
import unnamed.OfficeJsBridgeBase

/**
 * @describe: 打开目标文档
 */
class JsApiOpenTencentOffice(host: IOfficeCommonHost) : OfficeJsBridgeBase(host) {

    init {
        DocCreateCallbackCache.getTemplateCache()?.showRightButton
        DocCreateCallbackCache.getTemplateCache()?.rightButtonTitle
        DocCreateCallbackCache.getTemplateCache()?.conversationId
    }

    override fun execute(params: String, callbackName: String) {
        // Unlike getAppCookies, params are parsed with no empty check, so an empty or malformed
        // string throws JSONException. Missing keys fall back to an empty url, an empty fileId and
        // fileType 10.
        val paramJson = JSONObject(params)
        // 文档url
        val url = paramJson.optString("url", "")
        // fileType 为 2 时无需请求cookie，直接打开url
        val fileType = paramJson.optInt("fileType", 10)

        val fileId = paramJson.optString("fileId", "")
        if (fileType == 2) {
            JsWebLauncher.launch(host, "", url)
            return
        }
        // The fileId is kept in the callback because only the URL comes back from the refresh.
        TicketHelper.updateCookieAndUrl(url, callback = JsApiOpenTencentOfficeExecuteCallback(fileId, this))
    }

    override fun getActionName(): String = "wwapp.tdoc.openTencentOfficeFromTemplate"
}
