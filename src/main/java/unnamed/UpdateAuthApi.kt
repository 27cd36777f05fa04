package unnamed

import com.tencent.wework.office.editor.outline.OfficeEditorHost

class UpdateAuthApi(host: OfficeEditorHost) : JsApiHandler2(host) {

    override fun getFuncName() = "updateAuth"

    override fun dispatch(params: String, callbackName: String) {
        // If there is no decor, no callback is sent at all. A hidden panel gets code 1.
        host.getDecorOrNull()?.takeIf {
            if (!it.isPanelShown()) {
                callback(callbackName, 1, "panel is not shown")
                false
            } else true
        }?.run {
            updateAuth(buildResultJson(params))
            callback(callbackName, 0)
        }
    }
}
