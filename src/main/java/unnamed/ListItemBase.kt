package unnamed

import android.content.Context

abstract class ListItemBase {
    var isSelected = false
    abstract val id: Long
    abstract val key: String
    /**
     * Items that don't override this all report position 0.
     */
    open val defaultPosition: Int
        get() = 0
    abstract fun getTitle(): String
    /** The row's main text, the one a keyword search matches; the title unless the item says otherwise. */
    open fun getMainContent(): String = getTitle()
    open fun getSubtitle(): String = ""
    open fun getSummary(): CharSequence = ""
    open fun isAvailable(context: Context): Boolean = true
    abstract fun isEnabled(): Boolean
    abstract fun isDivider(): Boolean
    abstract fun getIconRes(): Int
    open fun isClickable(): Boolean = true
    abstract fun getLayoutId(): Int
    abstract fun getItemType(): Int
    abstract fun getContentDesc(): String

    /**
     * Item type codes returned by getItemType.
     */
    object ListItemTypes {
        val TYPE_TEXT = 3
        val TYPE_NORMAL = 1
    }

    /** Right indicator icons that getItemType returns for rows of a kind (the icon opens the row's item). */
    enum class ItemType(val value: Int) {
        GROUP(DrawableRes7.select_group_item)
    }
}
