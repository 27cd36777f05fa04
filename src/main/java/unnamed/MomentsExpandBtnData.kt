package unnamed

/**
 * Only expand is mutable; both counts are fixed at construction.
 */
public data class MomentsExpandBtnData(
    var expand: Boolean,
    public val customerCount: Int,
    public val memberCount: Int
) {
    /** The expanded state, under the name the detail page reads and writes. */
    var isExpanded: Boolean
        get() = expand
        set(value) {
            expand = value
        }
}
