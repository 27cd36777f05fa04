/*
 * Binds a titled tool section whose items are shown in a two-column grid inside a RelativeLayout.
 * Each time the target changes, the title and optional typeface are set, and the items are
 * numbered from 1. The grid's DividerAdapter is created once and then reused. Spacing depends on
 * whether there is exactly one item. The item list is then rebound and the whole adapter
 * refreshed.
 */
package unnamed

import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView

/**
 * @ClassName：  ToolSectionCell
 * @Description: 带有网格横向布局的ToolCell
 */
class ToolSectionCell constructor(
        private val title: String,
        private val itemList: List<DividerAdapter.DividerItem>,
        private val titleTypeface: Typeface? = null,
        width: Int? = null,
        height: Int? = null,
        padding: Rect? = null,
        margin: Rect? = null,
        background: Int? = null,
        minWidth: Int? = null,
        minHeight: Int? = null,
        clickListener: View.OnClickListener? = null
) : ViewConfigData<RelativeLayout>(width, height, padding, margin, background, minWidth, minHeight, clickListener) {
    private var toolAdapter: DividerAdapter? = null
    /**
     * Reads the title, list and divider views by id every time, so the bound layout must contain
     * tool_title, tool_list and only_one_divider.
     */
    override fun onTargetChanged(viewHolder:RelativeLayout) {
        super.onTargetChanged(viewHolder)
        val itemView = viewHolder
        itemView.findViewById<ConfigurableTextView>(R.id.tool_title).text = title
        titleTypeface?.let {
            itemView.findViewById<ConfigurableTextView>(R.id.tool_title).typeface = titleTypeface
        }

        // This changes the caller's items in place, giving positions 1, 2 and 3 for a three-item
        // list.
        assignIndexes(itemList)
        // A DividerAdapter that is already attached is reused. Otherwise the grid layout manager
        // and a new adapter are installed together.
        toolAdapter = itemView.findViewById<RecyclerView>(R.id.tool_list).adapter as? DividerAdapter
        if (toolAdapter == null) {
            itemView.findViewById<RecyclerView>(R.id.tool_list).layoutManager = GridLayoutManager(itemView.context,2)
            toolAdapter = DividerAdapter(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.tool_list).adapter = toolAdapter
        }
        // A single item shows the extra divider and removes the grid's top margin. Any other
        // count, including zero, hides the divider and uses a scaled margin of 10.
        if (itemList.size == 1) {
            itemView.findViewById<View>(R.id.only_one_divider).visibility = View.VISIBLE
            ViewUtil.setMarginTop(itemView.findViewById<RecyclerView>(R.id.tool_list),0)
        } else {
            itemView.findViewById<View>(R.id.only_one_divider).visibility = View.GONE
            ViewUtil.setMarginTop(itemView.findViewById<RecyclerView>(R.id.tool_list),WwUtil.x(10.0f))
        }

        toolAdapter?.bindData(itemList)
        // The whole data set is refreshed, not just the changed items.
        toolAdapter?.notifyDataSetChanged()
    }

    /**
     * 指定Item的position位置
     */
    private fun assignIndexes(array: List<DividerAdapter.DividerItem>) {
        // Overwrites each item's state with its 1-based position.
        array.forEachIndexed { index, item ->
            item.state = index + 1
        }
    }
}
