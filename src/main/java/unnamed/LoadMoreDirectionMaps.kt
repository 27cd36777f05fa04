package unnamed

import com.tencent.wework.common.list.LoadMoreDirection

/**
 * Ordinal lookup tables for switching over [LoadMoreDirection]: BOTTOM maps to 1, TOP to 2.
 */
object LoadMoreDirectionMaps {
    @JvmField
    val `$SwitchMap$com$tencent$wework$common$list$LoadMoreDirection` =
        IntArray(LoadMoreDirection.values().size).apply {
            this[LoadMoreDirection.BOTTOM.ordinal] = 1
            this[LoadMoreDirection.TOP.ordinal] = 2
        }

    @JvmField
    val `$SwitchMap$com$tencent$wework$common$list$LoadMoreDirection$` =
        IntArray(LoadMoreDirection.values().size).apply {
            this[LoadMoreDirection.BOTTOM.ordinal] = 1
            this[LoadMoreDirection.TOP.ordinal] = 2
        }

    @JvmField
    val `$SwitchMap$com$tencent$wework$common$list$LoadMoreDirection$$` =
        IntArray(LoadMoreDirection.values().size).apply {
            this[LoadMoreDirection.BOTTOM.ordinal] = 1
            this[LoadMoreDirection.TOP.ordinal] = 2
        }
}
