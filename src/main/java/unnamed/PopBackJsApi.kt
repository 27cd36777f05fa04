/*
 * Office JS function "popBack": it ignores its parameter, answers the callback with 0, and only
 * then finishes the host.
 */
package unnamed

import com.tencent.wework.office.editor.outline.OfficeEditorHost

class PopBackJsApi(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName(): String {
        return "popBack"
    }

    override fun dispatch(param: String, callbackId: String) {
        callback(callbackId, 0)
        host.finish()
    }
}
