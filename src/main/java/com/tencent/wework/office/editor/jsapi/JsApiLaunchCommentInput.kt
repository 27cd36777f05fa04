/*
 * Forwards the launchCommentInput params to the host's JsBridgeActions decorator and relays its
 * JSON reply with code 0. Without that decorator, no reply is sent.
 */
package com.tencent.wework.office.editor.jsapi

import com.tencent.wework.office.editor.outline.OfficeEditorHost
import unnamed.JsBridgeActions
import unnamed.OfficeJsModule
import unnamed.getDecorOrNull

class JsApiLaunchCommentInput(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun dispatch(params: String, callbackName: String) {
        host.getDecorOrNull<JsBridgeActions>()?.requestWithCallback(params) { jsonData ->
            callback(callbackName, 0, result = jsonData)
        }
    }

    override fun getFuncName() = "launchCommentInput"

}
