/*
 * Handles the updateTitlebarIcons JS call by parsing the "buttons" array into button configs,
 * handing them to the editor decorator and then answering success.
 */
package unnamed

import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONObject

class UpdateTitlebarIconsHandler(
    host: OfficeEditorHost
) : OfficeJsModule(host) {
    override fun getFuncName(): String {
        return "updateTitlebarIcons"
    }

    override fun dispatch(
        params: String,
        callbackName: String
    ) {
        // Malformed params make JSONObject throw, which is not caught here.
        val jsonObject = JSONObject(params)

        val optJsonArray = jsonObject.optJSONArray("buttons")

        val buttons = mutableListOf<TopBarButtonConfig>()
        // A missing or non-array "buttons" leaves the list empty, and that empty list is still
        // delivered.
        optJsonArray?.let {
            val length = it.length()
            for (i in 0 until length) {
                // A non-object entry comes back as null and is passed to the parser unchanged.
                val item = optJsonArray.optJSONObject(i)
                val buttonConfig =
                    TopBarButtonParser.parseButton(item)
                buttons.add(buttonConfig)
            }
        }
        // Without a decorator nothing is applied, yet the callback still reports 0.
        host.getDecorOrNull<OfficeEditorDecorator>()?.onItemsLoaded(buttons)
        callback(callbackName, 0)
    }

}
