/*
 * Forwards setPageConfig calls from the office editor to its Flutter panel and reports the outcome
 * through the named callback.
 */
package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONException

class SetPageConfigHandler(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun getFuncName(): String = "setPageConfig"

    @Throws(DecoratorException::class, JSONException::class)
    override fun dispatch(params: String, callbackName: String) {
        // Without a decorator the method returns without calling back at all.
        val decor = host.getDecorOrNull<OfficeEditorDecorator>() ?: return
        if (decor.isFlutterFragmentShown()) {
            decor.sendMessageToFlutter(buildResultJson(params))
            // Code 0 means the message was sent; code 1 carries the reason it was not.
            callback(callbackName, 0)
        } else {
            callback(callbackName, 1, "panel is not shown")
        }
    }
}
