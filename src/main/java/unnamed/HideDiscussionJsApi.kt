/*
 * Handles the "hideDiscussion" JS call from the office editor. When the host's decorator shows its
 * Flutter panel, the payload is wrapped by buildResultJson and forwarded to Flutter.
 */
package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONException

class HideDiscussionJsApi(host: OfficeEditorHost) :
    OfficeJsModule(host) {
    override fun getFuncName(): String {
        return "hideDiscussion"
    }

    @Throws(DecoratorException::class, JSONException::class)
    override fun dispatch(data: String, callEventId: String) {
        // If there is no decorator, no callback is sent at all.
        getDecorOrNull(host)?.apply {
            if (isFlutterFragmentShown()) {
                sendMessageToFlutter(buildResultJson(data))
                // Code 0 reports a forwarded message; code 1 with a message reports a panel that
                // is not shown.
                callback(callEventId, 0)
            } else {
                callback(callEventId, 1, "panel is not shown")
            }
        }
    }
}
