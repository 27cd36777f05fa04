/*
 * Turns a JSON button description into a TopBarButtonConfig, mapping integer codes for position,
 * state and icon to enum values and drawable ids. parseButton reads every field with JSONObject's
 * opt methods, so missing fields do not throw. Instead, missing strings become empty, and missing
 * codes arrive as -1 and land in each mapping's default branch.
 */
package unnamed

import com.tencent.wework.office.editor.topbar.TopBarButtonPosition
import com.tencent.wework.office.editor.topbar.TopBarButtonState
import com.tencent.wework.wedoc.R
import org.json.JSONObject

object TopBarButtonParser {
    /**
     * Unknown codes, including the -1 that parseButton passes for a missing icon, give 0, which is
     * not a valid drawable id.
     */
    fun toIconResource(icon: Int): Int {
        return when (icon) {
            0 -> R.drawable.top_bar_back_normal
            1 -> R.drawable.tencent_office_topbar_eye
            2 -> R.drawable.tencent_office_top_bar_share
            3 -> R.drawable.tencent_office_top_bar_more
            4 -> R.drawable.doc_top_bar_undo_selector
            5 -> R.drawable.doc_top_bar_redo_selector
            6 -> R.drawable.tencent_office_add_member
            7 -> R.drawable.tencent_office_top_bar_collaborator
            8 -> R.drawable.tencent_office_topbar_remind
            else -> 0
        }
    }

    /**
     * Codes map as 0 to Left, 1 to Middle and 2 to Right. Anything else, such as a missing field
     * read as -1, maps to None.
     */
    fun toButtonPosition(index: Int): TopBarButtonPosition {
        return when (index) {
            0 -> TopBarButtonPosition.Left
            2 -> TopBarButtonPosition.Right
            1 -> TopBarButtonPosition.Middle
            else -> TopBarButtonPosition.None
        }
    }

    /**
     * Codes map as 0 to Show, 1 to Hide and 2 to Disable; every other value gives None.
     */
    fun toButtonState(state: Int): TopBarButtonState {
        return when (state) {
            0 -> TopBarButtonState.Show
            1 -> TopBarButtonState.Hide
            2 -> TopBarButtonState.Disable
            else -> TopBarButtonState.None
        }
    }

    fun parseButton(jsonObject: JSONObject): TopBarButtonConfig {
        val id = jsonObject.optString("id")
        val type = jsonObject.optString("type")
        val position =
            toButtonPosition(jsonObject.optInt("position", -1))
        val state = toButtonState(jsonObject.optInt("state", -1))
        val icon = toIconResource(jsonObject.optInt("icon", -1))
        val text = jsonObject.optString("text")
        val badge = jsonObject.optString("badge")
        // When the field is missing, canClickWhenDisabled defaults to false.
        val canClickWhenDisabled = jsonObject.optBoolean("canClickWhenDisabled", false)
        return TopBarButtonConfig(
            id, type, position, state, icon, text, badge,
            canClickWhenDisabled
        )
    }
}
