/*
 * Builds an ordinal-indexed table for switching on SearchMailTag. The table is sized from
 * values(), so every tag's ordinal is in range. Any tag not set here reads 0.
 */
package unnamed

import com.tencent.qqmail.search.viewholder.SearchMailTag

class SearchMailTagSwitchMap {
    companion object {
        // Maps SearchMailTag ordinals to branch indices (1 = UNREAD, 2 = APPROVAL, 3 = SCHEDULE)
        @JvmField
        val `$SwitchMap$com$tencent$qqmail$search$viewholder$SearchMailTag` =
            IntArray(SearchMailTag.values().size).also {
                it[SearchMailTag.UNREAD.ordinal] = 1
                it[SearchMailTag.APPROVAL.ordinal] = 2
                it[SearchMailTag.SCHEDULE.ordinal] = 3
            }
    }
}
