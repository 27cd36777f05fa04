/*
 * Handles onCustomTopbarButtonClick by replying with code 0 at once, before any work is done. It
 * then fetches the current document item and hands it, with the conversation id, to the document
 * select helper.
 */
package com.tencent.wework.office.editor.jsapi

import com.tencent.wework.office.editor.outline.OfficeEditorHost
import unnamed.DocInfoProvider
import unnamed.OfficeEditorDecorator
import unnamed.OfficeJsModule
import unnamed.TencentDocSelectHelper
import unnamed.getDecorOrNull

class JsApiOnCustomTopbarButtonClick(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun dispatch(params: String, callbackName: String) {
        callback(callbackName, 0)
        // Falls back to 0 when no DocInfoProvider is attached.
        val conversationId = host.getDecorOrNull<DocInfoProvider>()?.getConversationId() ?: 0L
        host.getDecorOrNull<OfficeEditorDecorator>()?.fetchDocItem {
            // A null document item is dropped without further notice, because the page was already
            // answered.
            if (it != null) {
                TencentDocSelectHelper.handleTencentOfficeSelectResult(host, conversationId, it, null, false)
            }
        }
    }

    override fun getFuncName() = "onCustomTopbarButtonClick"
}
