package unnamed

import android.graphics.Rect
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

    /** The cell's view config (contentView) under the name the pages call. */
    fun viewData(): ViewConfigData<View> = contentView

    /** The style its owner keeps for the cell (its divider, which setStyleOverride replaces). */
    fun styleData(): DivideConfig2 = owner

    /** The cell as part of a region: the region's colour behind it and the region's vertical margin. */
    fun setRegionStyle(style: CellRegionStyle) {
        contentView.bgColor = style.regionColor
        contentView.margin = Rect(0, style.regionMarginY, 0, style.regionMarginY)
    }
}
