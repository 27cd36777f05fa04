package unnamed

/**
 * isCheck is mutable and part of equals/hashCode, so toggling it inside a hash-based collection
 * breaks lookups.
 */
data class SelectTagAdapterData(val tagId: String,
                                val colorId: String,
                                val tagName: String,
                                var isCheck: Boolean) {
    /** A tag folder's entry: its colour id (QMFolder.getColorId) as a number. */
    constructor(tagId: String, colorId: Int, tagName: String, isCheck: Boolean) :
            this(tagId, colorId.toString(), tagName, isCheck)
}
