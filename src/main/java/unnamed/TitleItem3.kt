/*
 * BubbleItem whose content holds the title string. copy keeps only the title, which drops the top
 * and selected flags. Equality with another TitleItem3 compares this content with the other item's
 * value, and setTitle ignores null.
 */
package unnamed

class TitleItem3 : BubbleItem<Any> {
    constructor(title: String) : super(title)
    constructor(title: String, isTop: Boolean, select: Boolean) : super(title) {
        top = isTop
        isSelected = select
    }

    override fun copy(): BubbleItem<Any> {
        return TitleItem3(content as String)
    }

    override fun getTitle(): String {
        return super.getContent().toString()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is TitleItem3) {
            content == other.value
        } else super.equals(other)
    }

    override fun setTitle(title: String?) {
        if (title != null) {
            super.setContent(title)
        }
    }
}
