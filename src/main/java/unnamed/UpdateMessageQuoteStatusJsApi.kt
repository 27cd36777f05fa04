package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONException

class UpdateMessageQuoteStatusJsApi(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun getFuncName(): String {
        return "updateMessageQuoteStatus"
    }

    @Throws(DecoratorException::class, JSONException::class)
    override fun dispatch(params: String, callbackName: String) {
        val panelAction = host.getDecorOrNull<OfficeEditorDecorator>()
        // No callback is sent when the decorator is missing. Code 0 means updated, and
        // 1 means the panel is not shown.
        if (panelAction != null) {
            if (panelAction.isFlutterFragmentShown()) {
                panelAction.sendMessageToFlutter(buildResultJson(params))
                callback(callbackName, 0)
            } else {
                callback(callbackName, 1, "panel is not shown")
            }
        }
    }
}
