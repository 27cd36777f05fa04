package unnamed

/**
 * It is open so subclasses can extend it. It holds a menu item's text and its view type (the
 * float menu's items read both through getText/getType).
 */
open class PlaceholderBase : BaseEntity() {
    private var itemText: CharSequence? = null
    private var itemType: Int = 0

    fun getText(): CharSequence? = itemText

    fun setText(text: CharSequence?) {
        itemText = text
    }

    fun getType(): Int = itemType

    fun setType(type: Int) {
        itemType = type
    }
}
