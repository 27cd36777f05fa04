/*
 * Renders a blank full-width row whose height in pixels is the cell's data value, optionally
 * painted with a background color.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * 分割线
 */
@Deprecated("不建议使用，建议用CellLinearDivider实现分割线")
open class DividerCell(height: Int, @ColorInt private val bgColor: Int = Color.TRANSPARENT) : BaseCell<Int>(height) {

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, data)
        }.run(::ViewCacheHolder)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // Transparent doubles as "no color", so for that value setBackgroundColor is never called
        // and the view's background is left as is.
        if (bgColor != Color.TRANSPARENT) {
            viewHolder.itemView.setBackgroundColor(bgColor)
        }
    }
}
