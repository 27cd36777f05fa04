package unnamed

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.views.CommonItemView

class CommonItemCell(data: CommonItemCell.Data) : DataWrapper<CommonItemCell.Data>(data) {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(LayoutRes.commonItemCell, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemView = viewHolder.getView(IdRes.commonItemView) as CommonItemView
        itemView.setContentInfo(getData().title)
        itemView.rightText = getData().rightText
        // An explicit positive icon resource takes priority over the listener-based icon type.
        if (getData().rightIconResource > 0) {
            itemView.rightIconResource = getData().rightIconResource
        } else if (getData().clickListener != null) {
            // Icon type 1 is used for clickable rows without an explicit icon, type 0 for
            // non-clickable ones.
            itemView.rightIconType = 1
        } else {
            itemView.rightIconType = 0
        }
        // Passing a null listener clears any listener left from a previous bind.
        itemView.setOnClickListener(getData().clickListener)
    }

    class Data(val title: String) {
        var rightText: String? = null
        var rightIconResource: Int= 0
        var clickListener: View.OnClickListener? = null
    }
}
