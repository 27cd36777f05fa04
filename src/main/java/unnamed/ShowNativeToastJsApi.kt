/*
 * Handles the "showNativeToast" JS call. It shows the "content" field as a toast, or else "text",
 * then calls back with 0.
 */
package unnamed

import com.tencent.wework.office.editor.outline.OfficeEditorHost

import org.json.JSONException
import org.json.JSONObject

class ShowNativeToastJsApi(host: OfficeEditorHost) : OfficeJsModule(host) {
	override fun getFuncName(): String {
		return "showNativeToast"
	}
	
	@Throws(JSONException::class)
	override fun dispatch(params: String, callbackName: String) {
		// Malformed JSON throws here, before any toast or callback.
		val `object` = JSONObject(params)
		val content = `object`.optString("content")
		val text = `object`.optString("text")
		// When both fields are empty or missing, no toast is shown but the callback still runs.
		if (content.length > 0) {
			ToastUtil2.show(content)
		} else if (text.length > 0) {
			ToastUtil2.show(text)
		}
		callback(callbackName, 0)
	}
}
