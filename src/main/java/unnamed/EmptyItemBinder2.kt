/*
 * Supplies a list cell with no data that creates a bare View and binds nothing, so its slot shows
 * empty.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

open class EmptyItemBinder2 : BaseCell<Any>(Any()) {
    override fun getType(): Int {
        return 2147483644
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {

    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return ViewCacheHolder(View(parent.context))
    }

}
