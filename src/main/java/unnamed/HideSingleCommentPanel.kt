package unnamed

import com.tencent.wework.office.editor.outline.OfficeEditorHost

class HideSingleCommentPanel(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName() = "hideNativeSingleCommentPanel"

    override fun dispatch(params: String, callbackName: String) {
        // With no decor found, no callback is sent at all, neither code 0 nor code 1.
        getDecorOrNull(host)?.let { decor ->
            if (decor.isPanelShown()) {
                decor.hidePanel(buildResultJson(params))
                callback(callbackName, retCode = 0)
            } else {
                callback(callbackName, retCode = 1, errMsg = "panel is not shown")
            }
        }
    }

}
