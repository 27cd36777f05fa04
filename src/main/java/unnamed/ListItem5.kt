package unnamed

import android.view.View

/**
 * A list entry with an id, a position index, a view config and an owner style that can be
 * replaced.
 */
interface ListItem5 {
    val id: String
    val index: Int
    val contentView: ViewConfigData<View>
    var owner: DivideConfig2
}
