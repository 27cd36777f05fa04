/*
 * Handles the script's "updateDiscussion" call by sending the params, wrapped by buildResultJson,
 * to the Flutter panel if it is shown. It replies 0 after sending and 1 when the panel is hidden;
 * without a decor it sends no reply.
 */
package unnamed

import com.tencent.wework.office.editor.outline.OfficeEditorHost

/**
 * h5 to native
 * 面板显示时更新讨论
 */

class UpdateDiscussionHandler constructor(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName() = "updateDiscussion"

    override fun dispatch(params: String, callbackName: String) {
        val scriptHost = getDecorOrNull(host)
        scriptHost?.run {
            if (isFlutterFragmentShown()) {
                sendMessageToFlutter(buildResultJson(params))
                callback(callbackName, 0)
            } else {
                callback(callbackName, 1, "panel is not shown")
            }
        }
    }
}
