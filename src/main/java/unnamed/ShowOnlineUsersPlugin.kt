/*
 * Handles the "showOnlineUserList" call from the document editor's JS side. It reads a `users`
 * array from the JSON parameters and opens `DocOnlineReaderActivity` with that list and the
 * current document's URL, id and edit flag. It reports status 1 when the list is missing and 0
 * otherwise, including when no decorator is available and nothing is opened.
 */
package unnamed

import com.tencent.wework.office.editor.collaborator.DocOnlineReaderActivity
import com.tencent.wework.office.editor.outline.OfficeEditorHost

import org.json.JSONObject

/**
 * JS 前端准备显示参与编辑和阅读该文档的用户列表时
 * 会调用的接口
 */
class ShowOnlineUsersPlugin(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName(): String {
        return "showOnlineUserList"
    }

    /**
     * `JSONObject(params)` throws on malformed JSON before any callback is sent.
     */
    override fun dispatch(params: String, callbackName: String) {
        val json = JSONObject(params)
        val array = json.optJSONArray("users")
        var usersJson = array?.toString()
        // A missing or non-array `users` value gives null here and fails, but an empty array
        // serialises to "[]" and passes on.
        if (usersJson.isNullOrEmpty()) {
            callback(callbackName, 1, "users is empty")
            return
        }

        val decor = host.getDecorOrNull()
        if (decor != null) {
            val docUrl = decor.getDocUrl()
            val docId = decor.getDocId()
            // The decorators keep no edit right in their DocPermission; isEditable tells it.
            val canEdit = decor.isEditable()
            DocOnlineReaderActivity.start(host, usersJson, docUrl, docId, canEdit)
        }

        // Success is reported even when `getDecorOrNull` returned null and no screen was started.
        callback(callbackName, 0)
    }
}
