/*
 * Cell whose view holder comes from inflateLayout with LayoutIds5.LAYOUT_ITEM and the parent.
 */
package unnamed

import android.view.ViewGroup

class LayoutItemCreator : PlaceholderCell() {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(LayoutIds5.LAYOUT_ITEM, parent)
    }
}
