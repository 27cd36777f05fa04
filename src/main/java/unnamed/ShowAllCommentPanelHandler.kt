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
        val officeEditorDecorActions = host.getDecorOrNull<OfficeEditorDecorator>()
        officeEditorDecorActions?.requestOpenWithJson(params)
        // Reports code 0 to the JS callback even when no decorator is attached and
        // nothing opens.
        callback(callbackName, 0)
    }
}
