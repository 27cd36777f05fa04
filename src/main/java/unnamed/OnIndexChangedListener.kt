/*
 * Callback that receives the new index when an index changes.
 */
package unnamed

interface OnIndexChangedListener {

    fun onIndexChanged(index: Int)
}
