/*
 * Handles the hideNativeSingleCommentPanel JS call by forwarding a result built from the params to
 * the Flutter fragment when it is shown and replying with errCode 0, or replying with errCode 1
 * otherwise.
 */
package unnamed

import com.tencent.wework.office.editor.outline.OfficeEditorHost

class HideSingleCommentPanel(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName() = "hideNativeSingleCommentPanel"

    override fun dispatch(params: String, callbackName: String) {
        // When the host has no decor, no callback is sent at all.
        host.getDecorOrNull()?.let { decor ->
            if (decor.isFlutterFragmentShown()) {
                decor.sendMessageToFlutter(buildResultJson(params))
                callback(callbackName, errCode = 0)
            } else {
                callback(callbackName, errCode = 1, msg = "panel is not shown")
            }
        }
    }

}
