package unnamed

/**
 * Only expand is mutable; both counts are fixed at construction.
 */
public data class MomentsExpandBtnData(
    var expand: Boolean,
    public val customerCount: Int,
    public val memberCount: Int
)
