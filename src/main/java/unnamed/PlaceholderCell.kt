/*
 * Empty cell for filling list slots: it shows a bare View, binds nothing, and every instance holds
 * its own fresh Any as data.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * 仅用于填充占位表格的 Cell
 */
open class PlaceholderCell : BaseCell<Any>(Any()) {

    override fun getType(): Int {
        // A fixed view type instead of the base class hash lets all placeholders that keep this
        // override share one RecyclerView view type.
        return Integer.MAX_VALUE - 5
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return ViewCacheHolder(View(parent.context))
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // ignore
    }
}
