/*
 * Passes events reported by a fusion JS API on to a DocJsApiCallback. reportEvent turns the raw
 * result and data into a code, message and JSON object through DocJsApiManager.genResult, then
 * hands them to the wrapped callback.
 */
package com.tencent.wework.common.web

import unnamed.DocJsApiCallback
import unnamed.EventReporter
import unnamed.Logger

class DocFusionJsApiCallback(
    private val jsApiName: String,
    private val callback: DocJsApiCallback,
) : EventReporter {

    override fun reportEvent(eventName: String?, result: Any?, data: Map<String?, Any?>?) {
        val genResult = DocJsApiManager.genResult(result, data)
        val code = genResult.code
        val msg = genResult.msg
        val jsonObj = genResult.jsonObject
        Logger.info("DocJsApiManager", "handleDocJsApi, $jsApiName, notify: $code|$msg")
        callback.onResult(code, msg, jsonObj)
        Logger.info("DocJsApiManager", "handleDocJsApi, $this, $callback")
    }
}
