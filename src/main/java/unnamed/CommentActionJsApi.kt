/*
 * Handles the notifyCommentActionToNative call from JavaScript. If there is a decor, the raw
 * params string goes to it as a show request and as a Flutter message. The callback always gets 0.
 */
package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONException

class CommentActionJsApi(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun getFuncName() = "notifyCommentActionToNative"

    @Throws(DecoratorException::class, JSONException::class)
    override fun dispatch(params: String, callbackName: String) {
        val actionString = params
        host.getDecorOrNull()?.run {
            requestShow(actionString)
            sendMessageToFlutter(buildResultJson(actionString))
        }
        callback(callbackName, 0)
    }

}
