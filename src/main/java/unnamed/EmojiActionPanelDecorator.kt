package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.wework.office.editor.outline.OfficeEditorHost

class EmojiActionPanelDecorator(
    host: OfficeEditorHost
) : OfficeJsModule(host) {
    @Throws(DecoratorException::class)
    override fun dispatch(params: String, callbackName: String) {
        // The callback still reports 0 when no decorator is bound.
        host.getDecorOrNull()?.requestClose(params)
        callback(callbackName, 0)
    }

    override fun getFuncName(): String {
        return "showEmojiActionPanel"
    }
}
