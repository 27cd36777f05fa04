/*
 * Callback notified with an item's position when that position changes.
 */
package unnamed

interface ItemPositionListener {
    fun onPositionChanged(position: Int)
}
