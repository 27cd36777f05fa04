/*
 * Handles the script call named notifyDocChange by asking the host's DocInfoProvider decorator to
 * reload the document. params and callbackName are ignored, and nothing happens when the host or
 * that decorator is missing.
 */
package unnamed

import android.util.Log
import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.wework.office.editor.outline.OfficeEditorHost

class NotifyDocChangeDecorator(host: OfficeEditorHost) :
    OfficeJsModule(host) {

    @Throws(DecoratorException::class)
    override fun dispatch(params: String, callbackName: String) {
        Log.i(tag, "notifyDocChange")
        host?.let {
            it.getDecorOrNull<DocInfoProvider>()?.reloadDoc()
        }
    }

    override fun getFuncName(): String {
        return "notifyDocChange"
    }
}
