/*
 * Handles the "requestFocus" JS call by asking the editor decorator to focus its WebView. It then
 * reports whether that worked.
 */
package unnamed

import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONException
import org.json.JSONObject

/**
 * JS API: requestFocus
 *
 * [核心行为]
 * - 向 WebView 请求输入焦点
 * - 支持通过 showKeyboard 控制是否弹出键盘（不传时默认为 true）
 */
class RequestFocusJsApi(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName() = "requestFocus"

    @Throws(JSONException::class)
    override fun dispatch(data: String, callEventId: String) {
        // A malformed or non-object payload falls back to true, the same as a missing key.
        val showKeyboard = try {
            JSONObject(data).optBoolean("showKeyboard", true)
        } catch (e: Throwable) {
            true
        }
        // A missing decorator counts as failure.
        val succeed = host.getDecorOrNull<OfficeEditorDecorator>()?.requestWebViewFocus(showKeyboard) ?: false
        Logger.info(tag, "requestFocus: $succeed")
        val result = JSONObject().apply {
            put("result", succeed)
        }
        // The callback code is always 0, and the outcome is in the result field, e.g.
        // {"result":false}.
        callback(callEventId, 0, result = result)
    }
}
