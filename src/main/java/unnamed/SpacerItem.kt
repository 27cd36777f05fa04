/*
 * List cell that shows a blank View whose height follows cellHeight; the setter writes the height
 * into the bound view's layout params.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class SpacerItem(cellHeight: Int) : BaseCell2<Any>(Any()) {

    /**
     * The constructor value is stored without calling the setter, so it reaches a view only when
     * the cell is bound.
     */
    var cellHeight = cellHeight
        set(value: Int) {
            field = value
            viewHolder?.itemView?.let {
                // A view that has no params gets MATCH_PARENT width.
                val layoutParams = it.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                layoutParams.height = value
                it.layoutParams = layoutParams
            }
        }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
        return ViewCacheHolder(View(parent.context))
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        // 重新应用高度到新绑定的视图
        this.cellHeight = this.cellHeight
    }
}
