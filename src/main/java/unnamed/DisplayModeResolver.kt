/*
 * Maps a layout type to view types. LayoutConstants.two and LayoutConstants.one give 1 on both
 * sides, and any other type gives 3 on the left and 2 on the right.
 */
package unnamed

object DisplayModeResolver {
    fun getLeftViewType(type: Int): Int {
        return if (type == LayoutConstants.two || type == LayoutConstants.one) {
            1
        } else 3
    }

    fun getRightViewType(type: Int): Int {
        return if (type == LayoutConstants.two || type == LayoutConstants.one) {
            1
        } else 2
    }
}
