/*
 * Reads an "enable" flag from the page's JSON params and passes it to the listener as a Boolean.
 * Blank params produce no listener call.
 */
package com.tencent.wework.wedoc.model.jsapi

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.tencent.smtt.sdk.WebView
import com.tencent.wework.wedoc.listener.DocPreviewViewListener
import com.tencent.wework.wedoc.model.IDocJsApi

import unnamed.StringUtils3

class JsApiEnableSendButton : IDocJsApi {
    override fun execute(func: String, params: String, callbackId: String, listener: DocPreviewViewListener, view: WebView, url: String) {
        if (!StringUtils3.isBlankString(params)) {
            val json: JsonElement = JsonParser().parse(params)
            val jsonObject = json.asJsonObject ?: return
            var enable = false
            try {
                // Numeric 1 gives true and any other number gives false. A non-numeric value such
                // as "true" makes asInt throw, so the catch compares the string form, and only
                // "true" enables.
                enable = jsonObject.get("enable").asInt == 1
            } catch (e: Exception) {
                enable = "true" == jsonObject.get("enable").asString
            }

            listener.onEnableSendButton(enable)
        }
    }
}
