/*
 * Callback contract reporting a position change as its previous and current index.
 */
package unnamed

/**
 * 位置变化回调
 */
interface IndexChangeListener {
    fun onIndexChanged(prevIndex: Int, currIndex: Int)
}
