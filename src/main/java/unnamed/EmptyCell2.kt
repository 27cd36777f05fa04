/*
 * A blank spacer cell whose view is a bare View with nothing to bind, so its height comes only
 * from the layout params set on it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * 只占高度的空白占位 Cell, 高度请设置 layoutParam
 */
@Suppress("LeakingThis")
open class EmptyCell2 : BaseCell<Any>(Any()) {

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return ViewCacheHolder(View(parent.context))
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
    }

    override fun getType(): Int {
        return 2147483643
    }
}
