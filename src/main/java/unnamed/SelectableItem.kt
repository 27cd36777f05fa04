/*
 * A list cell for one EmotionInfo, showing its icon and selected state. In select mode the icon
 * background changes, the count is shown and the outer background is highlighted; otherwise the
 * count is hidden. Clicks and long clicks are passed to the optional listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.wework.common.views.PhotoImageView

class SelectableItem(data: EmotionInfo,
                     private val selectMode: Boolean,
                     private val listener: ItemActionListener?): BaseCell<EmotionInfo>(data) {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(CommentCellLayout.item, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        viewHolder.itemView.isSelected = data.isSelected
        val iv = viewHolder.getView(CommentViewIds.emotionIcon) as PhotoImageView
        iv.setImageResource(data.code)

        iv.setBackgroundResource(if (selectMode) ColorRes2.defaultBackground else EmotionCodes.iconBackground)

        val tvCount = viewHolder.getView(CommentViewIds.emotionCount) as TextView
        ViewUtils.setVisible(tvCount, selectMode)
        if (selectMode) {
            // A count of zero or less shows "-" and disables the text view, which can give it a
            // different look.
            tvCount.text = if (data.count > 0) data.count.toString() else "-"
            tvCount.isEnabled = data.count > 0
        }

        viewHolder.getView<View>(CommentViewIds.emotionBackground).setBackgroundResource(if (selectMode) EmotionCodes.selectedBackground else ColorRes2.defaultBackground)

        // The click passes the icon view, not the whole item view, so the listener can anchor to
        // the icon.
        viewHolder.itemView.setOnClickListener {
            listener?.onItemClick(viewHolder.getView(CommentViewIds.emotionIcon), data)
        }
        // Returning true consumes the long press, so no click follows it; this happens even when
        // the listener is null.
        viewHolder.itemView.setOnLongClickListener {
            listener?.onItemLongClick(it, data)
            true
        }
    }

    interface ItemActionListener {
        fun onItemClick(clickedView: View, info: EmotionInfo)

        fun onItemLongClick(clickedView: View, info: EmotionInfo)
    }
}
