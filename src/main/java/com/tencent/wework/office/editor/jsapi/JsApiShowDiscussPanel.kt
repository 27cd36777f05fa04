/*
 * Serves "showDiscussion": within runThrottled it calls onCancel on the host decor, then passes
 * the parsed cursor, collaborator count, anchor and focus flag, with the raw params, to
 * onItemChanged. The reply is code 0, or code 1 "too frequently invoke" when runThrottled returns
 * false.
 */
package com.tencent.wework.office.editor.jsapi

import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONObject
import unnamed.OfficeJsModule
import unnamed.getDecorOrNull

class JsApiShowDiscussPanel(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName() = "showDiscussion"

    override fun dispatch(params: String, callbackName: String) {
        val success = runThrottled {
            host.getDecorOrNull()?.apply {
                onCancel()
            }

            // Parsing runs after onCancel, so malformed params throw once the decor has already
            // been cancelled. Missing keys read as 0 or false.
            val json = JSONObject(params)
            val cursor_id = json.optLong("cursor_id")
            val collaborator_count = json.optLong("collaborator_count")
            val anchor_id = json.optLong("anchor_id")
            val focus_input = json.optBoolean("focus_input")

            host.getDecorOrNull()?.apply {
                onItemChanged(cursor_id, params, collaborator_count, anchor_id, focus_input)
            }
        }

        if (success) {
            callback(callbackName, 0)
        } else {
            callback(callbackName, 1, "too frequently invoke")
        }
    }
}
