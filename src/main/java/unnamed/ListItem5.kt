package unnamed

import android.view.View

/**
 * A list entry with an id, a position index, a view config and an owner style that can be
 * replaced.
 */
interface ListItem5 {
    fun getId(): String
    fun getIndex(): Int
    fun getConfig(): ViewConfigData<View>
    fun getOwner(): OverridableCellStyle
    fun setOwner(owner: OverridableCellStyle)
}
