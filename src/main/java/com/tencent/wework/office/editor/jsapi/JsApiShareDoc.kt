/*
 * Serves "shareDoc" by asking the host decor for its document item and handing that item, with the
 * decor's conversation id, to TenOfficeShareHelper.shareDoc.
 */
package com.tencent.wework.office.editor.jsapi

import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.office.util.TenOfficeShareHelper
import unnamed.OfficeJsModule
import unnamed.getDecorOrNull

class JsApiShareDoc(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName() = "shareDoc"

    override fun dispatch(params: String, callbackName: String) {
        host.getDecorOrNull()?.apply {
            // The item arrives asynchronously; a null item, or a host with no decor, shares
            // nothing.
            fetchDocItem { docItem ->
                docItem ?: return@fetchDocItem

                TenOfficeShareHelper.shareDoc(host, docItem, getConversationId())
            }
        }
    }
}
