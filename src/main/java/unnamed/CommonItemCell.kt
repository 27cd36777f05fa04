/*
 * List cell that binds a Data object's title, right text, right icon and click listener onto a
 * CommonItemView inflated from LayoutRes.commonItemCell.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.views.CommonItemView

class CommonItemCell(data: CommonItemCell.Data) : BaseCell<CommonItemCell.Data>(data) {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(LayoutRes.commonItemCell, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemView = viewHolder.getView(IdRes.commonItemView) as CommonItemView
        itemView.setContentInfo(data.title)
        itemView.setRightText(data.rightText)
        // An explicit positive icon resource wins; otherwise icon type 1 is used only when the row
        // has a click listener, and type 0 when it has none.
        if (data.rightIconResource > 0) {
            itemView.setRightIconResource(data.rightIconResource)
        } else if (data.clickListener != null) {
            itemView.setRightIconType(1)
        } else {
            itemView.setRightIconType(0)
        }
        // Set even when the listener is null, so a reused view drops any earlier listener.
        itemView.setOnClickListener(data.clickListener)
    }

    class Data(val title: String) {
        var rightText: String? = null
        var rightIconResource: Int= 0
        var clickListener: View.OnClickListener? = null
    }
}
