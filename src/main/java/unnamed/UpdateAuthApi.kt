/*
 * Handles the JS call "updateAuth" by sending the params, passed through buildResultJson, to the
 * editor decorator's Flutter panel, then replying with status 0.
 */
package unnamed

import com.tencent.wework.office.editor.outline.OfficeEditorHost

class UpdateAuthApi(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName() = "updateAuth"

    override fun dispatch(params: String, callbackName: String) {
        // takeIf replies with status 1 itself when the panel is hidden; with no decorator, no
        // reply is sent.
        host.getDecorOrNull<OfficeEditorDecorator>()?.takeIf {
            if (!it.isFlutterFragmentShown()) {
                callback(callbackName, 1, "panel is not shown")
                false
            } else true
        }?.run {
            sendMessageToFlutter(buildResultJson(params))
            callback(callbackName, 0)
        }
    }
}
