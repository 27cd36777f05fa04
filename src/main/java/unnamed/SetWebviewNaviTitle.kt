/*
 * Handles the setWebviewNaviTitle JS call. An empty title or a missing editor decorator skips the
 * update, but the callback still gets 0; params that are not valid JSON throw before any callback.
 */
package unnamed

import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONObject

/**
 * 设置网页导航栏标题
 */
class SetWebviewNaviTitle(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun dispatch(params: String, callbackName: String) {
        val jsonObject = JSONObject(params)
        val title = jsonObject.optString("title")

        if (title.isNotEmpty()) {
            host.getDecorOrNull<OfficeEditorDecorator>()?.setTitle(title)
        }
        callback(callbackName, 0)
    }

    override fun getFuncName(): String = "setWebviewNaviTitle"
}
