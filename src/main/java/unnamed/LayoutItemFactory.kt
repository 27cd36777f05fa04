/*
 * Empty cell subclass whose one override inflates a fixed layout resource for each holder.
 */
package unnamed

import android.view.ViewGroup

/**
 * 布局构造器，根据[ResourceIds17.itemLayout]构造ViewHolder
 */
class LayoutItemFactory : EmptyCell() {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(ResourceIds17.itemLayout, parent)
    }
}
