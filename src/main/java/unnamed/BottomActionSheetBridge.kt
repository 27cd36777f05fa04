/*
 * Handles the JS call named showBottomActionSheet. It parses a JSON list of actions and shows them
 * in a bottom list dialog. It then answers the JS callback with a status code, and reports each
 * later tap as a separate JS event that carries the tapped id.
 */
package unnamed

import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONObject

class BottomActionSheetBridge(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun getFuncName(): String {
        return "showBottomActionSheet"
    }

    override fun dispatch(params: String, callbackName: String) {
        val content = JSONObject(params)
        val items = mutableListOf<DialogListItem>()
        // A missing "actions" array produces no items, and non-object entries are skipped. An
        // entry without "id" or "content" is still added, with id 0 or empty text.
        val actions = content.optJSONArray("actions")
        actions?.run {
            repeat(length()) { i ->
                val action = optJSONObject(i)
                action?.let {
                    val id = it.optInt("id")
                    val text = it.optString("content")
                    items.add(DialogListItem(text, id))
                }
            }
        }
        // Status 1 with a message means there was nothing to show; status 0 means the sheet was
        // opened.
        if (items.isEmpty()) {
            callback(callbackName, 1, "actions empty")
        } else {
            BaseDialogUtil.showBottomListDialog(
                host, items, 1, false,
                CustomListDialog.ListItemClickListener {
                    val result = JSONObject()
                    result.put("id", it.id)
                    // A tap is reported as a JS event, because the callback has already answered
                    // once the sheet opens. If there is no decorator, the tap is dropped.
                    host.getDecorOrNull()?.execJsEvent("onBottomActionSheetClick", result)
                }
            )
            callback(callbackName, 0)
        }
    }
}
