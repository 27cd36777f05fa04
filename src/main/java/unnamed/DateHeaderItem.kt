/*
 * A RecyclerView cell that shows its string data as a date header and carries the month it belongs
 * to. It reports view type 1, and its count is a pixel height read from a dimension resource
 * rather than an item count.
 */
package unnamed

import android.view.ViewGroup
import com.tencent.wework.common.utils.getDimensionPixelSizeRes
import com.tencent.wework.common.views.ConfigurableTextView

/**
 * 日期标题项，month 为所属月份。
 */
class DateHeaderItem(str: String,
                     val month: Int)
    : BaseCell<String>(str), CountProvider {
    //用于标记 RecyclerView 中 Item 的类型
    override fun getType(): Int = 1

    //返回 Item 对应的像素尺寸
    override fun getCount(): Int = getDimensionPixelSizeRes(DimenRes8.dateHeaderSize)

    //创建 ViewHolder
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder =
            inflateLayout(ResourceIds17.dateHeaderLayout, parent)

    //对 Item 视图细节进行配置
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        viewHolder.itemView.run {
            findViewById<ConfigurableTextView>(ViewIds10.dateTxt)
                    .apply {
                        // The cell's data is shown through toString, so the header text is exactly
                        // the string passed to the constructor.
                        text = data.toString()
                    }
        }
    }
}
