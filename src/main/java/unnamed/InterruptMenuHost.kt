/*
 * Declares a nested callback that reports a clicked menu item id.
 */
package unnamed

interface InterruptMenuHost {
    fun interface OnInterruptMenuItemClickListener {
        fun onInterruptMenuItemClick(source: InterruptMenuHost?, itemId: Int): Boolean
    }
}
