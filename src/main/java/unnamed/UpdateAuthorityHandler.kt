/*
 * Handles the "updateAuthority" JS call for the office editor. It remembers the last params string
 * and, only when that string changes, forwards it to JsBridgeActions and refreshes
 * DocInfoProvider.
 */
package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.wework.office.editor.outline.OfficeEditorHost

import org.json.JSONException

class UpdateAuthorityHandler(host: OfficeEditorHost) : OfficeJsModule(host) {
    private var currentAuthority: String = ""

    override fun getFuncName(): String = "updateAuthority"

    @Throws(DecoratorException::class, JSONException::class)
    override fun dispatch(params: String, callbackName: String) {
        // A repeat of the same params still gets a success callback with code 0, but skips the
        // notification and the refresh.
        if (params == currentAuthority) {
            Logger3.info(tag, "same permission, just return")
            callback(callbackName, 0)
            return
        }
        // The value is stored before notifying, so the next identical call takes the early return.
        currentAuthority = params
        getDecorOrNull<JsBridgeActions>(host)?.notifyEvent(params)
        getDecorOrNull<DocInfoProvider>(host)?.refresh()
        callback(callbackName, 0)
    }
}
