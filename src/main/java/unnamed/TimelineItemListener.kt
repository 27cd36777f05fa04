/*
 * Receives lists of top bar button configs when items load or change.
 */
package unnamed

interface TimelineItemListener {
    fun onItemsLoaded(items: List<TopBarButtonConfig>)
    fun onItemsChanged(items: List<TopBarButtonConfig>)
}
