/*
 * Implements showNativeSingleCommentPanel by forwarding the JS params to the host's ActionListener
 * inside runThrottled.
 */
package com.tencent.wework.office.editor.jsapi

import com.tencent.wework.office.editor.outline.OfficeEditorHost
import unnamed.ActionListener
import unnamed.OfficeJsModule
import unnamed.getDecorOrNull

class JsApiShowTimelineCommentPanel(host:OfficeEditorHost) : OfficeJsModule(host){
    override fun getFuncName(): String = "showNativeSingleCommentPanel"

    override fun dispatch(params: String, cbName:String) {
        // onCancel runs before onActionSelected. Success is reported whenever runThrottled returns
        // true, even with no ActionListener, and false gives error code 1.
        val suc = runThrottled {
            getDecorOrNull<ActionListener>(host)?.let {
                it.onCancel()
                it.onActionSelected(params)
            }
        }
        if (suc){
            callback(cbName, 0)
        }else{
            callback(cbName, 1, "too frequently invoke")
        }
    }

}
