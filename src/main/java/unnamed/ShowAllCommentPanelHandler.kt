package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONException

class ShowAllCommentPanelHandler(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName(): String {
        return "showNativeAllCommentPanel"
    }

    @Throws(DecoratorException::class, JSONException::class)
    override fun dispatch(params: String, callbackName: String) {
        val officeEditorDecorActions = getDecorOrNull<OfficeEditorDecorActions>(getHost())
        officeEditorDecorActions?.requestOpenWithJson(params)
        // Reports code 0 to the JS callback even when no OfficeEditorDecorActions is attached and
        // nothing opens.
        callback(callbackName, 0)
    }
}
