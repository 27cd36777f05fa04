/*
 * Answers the page's request for app cookies. It asks TicketHelper to refresh the cookies for the
 * host's document URL and returns them through the page's callback.
 */
package com.tencent.wework.office.common.jsapi

import com.tencent.wework.office.common.outline.IOfficeCommonHost
import com.tencent.wework.office.sdk.TicketHelper
import org.json.JSONObject
import unnamed.Logger3
import unnamed.OfficeJsBridgeBase

/**
 * @describe: 获取应用内的Cookie
 */
class JsApiGetAppCookies(host: IOfficeCommonHost) : OfficeJsBridgeBase(host) {

    override fun execute(params: String, callbackName: String) {
        var isAutoSet = false
        // Empty params mean no auto-set. Non-empty params must be a JSON object or JSONObject
        // throws, and a missing flag reads as false.
        if (params.isNotEmpty()) {
            val paramJson = JSONObject(params)
            isAutoSet = paramJson.optBoolean("isAutoSetLoginState")
        }
        val url = host.getDocumentName()
        Logger3.h(TAG, "url: $url, isAutoSet:$isAutoSet")
        // The cookie is reported with code 0 and an empty message once TicketHelper calls back.
        TicketHelper.refreshCST(url, isAutoSet) { cookie ->
            sendCallback(callbackName, 0, "", cookie)
        }
    }

    override fun getActionName(): String = "getAppCookies"
}
