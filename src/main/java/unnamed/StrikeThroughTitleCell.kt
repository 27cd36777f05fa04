/*
 * Binds a title-content cell with an underlined strike text. When that text is shown, clicking it
 * or the whole row opens the attachment info. The cell shows the text during bind when the data
 * asks for attach info, the content has more than two lines, or the text is ellipsized. Otherwise
 * it waits for a layout listener to decide. The type text is visible only if the strike text is
 * still invisible when bind ends.
 */
package unnamed

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.enterprise.notification.common.cells.ContentInfo
import com.tencent.wework.enterprise.notification.common.cells.TitleContentCell

class StrikeThroughTitleCell(info: ContentInfo) : TitleContentCell(info) {

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(ResourceIds17.resIdSmallD1, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        super.onBindViewHolder(viewHolder)
        val cell = this
        viewHolder.itemView.findViewById<TextView>(ViewIds10.strikeText)?.apply {
            // The underline flag is OR-ed into the current paint flags, so the other flags stay as
            // they were.
            this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            val clickListener = StrikeCellClickListener(this, cell, this, viewHolder.itemView)
            setOnClickListener(clickListener)
            viewHolder.itemView.findViewById<TextView>(ViewIds10.contentText)?.let {
                // A rebind drops the layout listener that the last bind of this view added.
                (it.getTag(ViewIds10.contentText) as? View.OnLayoutChangeListener)?.let { old -> it.removeOnLayoutChangeListener(old) }
                // Example: content of 3 lines shows the strike text at once, while 2 lines that
                // are not ellipsized wait for the layout listener.
                if (data.appendAttachInfo || cell.data.getContentLineCount() > 2 || it.isEllipsized()) {
                    this.visibility = View.VISIBLE
                    viewHolder.itemView.setOnClickListener(clickListener)
                }else{
                    // 内容可能未被截断，先隐藏，待布局完成后再决定是否显示
                    this.visibility = View.INVISIBLE
                    val layoutListener = StrikeCellLayoutListener(it, clickListener, cell, this, viewHolder.itemView)
                    // The listener is kept as a tag keyed by the contentText id, so the next bind
                    // of this recycled view can find it and remove it.
                    it.setTag(ViewIds10.contentText, layoutListener)
                    it.addOnLayoutChangeListener(layoutListener)
                }

            }
        }
        viewHolder.itemView.findViewById<TextView>(ViewIds10.typeText)?.let { tv ->
            tv.setEmojiText(cell.data.typeStr)
            // This reads the visibility set just above, so this block must run after the
            // strike-text block.
            if (viewHolder.itemView.findViewById<TextView>(ViewIds10.strikeText)?.visibility == View.INVISIBLE) {
                tv.visibility = View.VISIBLE
            } else {
                tv.visibility = View.GONE
            }
        }
    }
}
