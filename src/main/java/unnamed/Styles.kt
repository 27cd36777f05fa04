package unnamed

/**
 * Each instance gets its own ArrayList by default; equality compares list contents.
 */
data class Styles(
    val list: MutableList<StyleItem> = ArrayList()
)
