/*
 * Handles the editor's updateOnlineUserList call. When the Flutter panel is shown, it sends the
 * params, built by buildResultJson, to the panel and replies with code 0. Otherwise it replies
 * with code 1 and a message.
 */
package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONException

class UpdateOnlineUserListDecorator(host: OfficeEditorHost) :
    OfficeJsModule(host) {
    override fun getFuncName(): String = "updateOnlineUserList"

    @Throws(DecoratorException::class, JSONException::class)
    override fun dispatch(
        params: String,
        callbackName: String
    ) {
        // With no ScriptHost no callback is sent at all.
        host.getDecor<ScriptHost>()?.let {
            if(it.isFlutterFragmentShown()) {
                it.sendMessageToFlutter(buildResultJson(params))
                callback(callbackName, 0)
            } else
                callback(callbackName, 1, "panel is not shown")
        }
    }
}
