/*
 * Serves "showCollaboratorPanel": within runThrottled the host decor gets onCancel, then
 * onNameChanged with the raw params string. The caller then receives code 0 when runThrottled
 * returns true, or code 1 "too frequently invoke" otherwise.
 */
package com.tencent.wework.office.editor.jsapi

import com.tencent.wework.office.editor.outline.OfficeEditorHost
import unnamed.OfficeJsModule
import unnamed.getDecorOrNull

class JsApiShowCollaboratorPanel(
    host: OfficeEditorHost,
) : OfficeJsModule(host) {

    override fun getFuncName() = "showCollaboratorPanel"

    override fun dispatch(params: String, callbackName: String) {
        val success = runThrottled {
            host.getDecorOrNull()?.apply {
                onCancel()
                onNameChanged(params)
            }
        }

        if (success) {
            callback(callbackName, 0)
        } else {
            callback(callbackName, 1, "too frequently invoke")
        }
    }
}
