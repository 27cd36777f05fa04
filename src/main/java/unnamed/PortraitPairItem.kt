/*
 * A list cell that shows a text and a head portrait, taken from the first and second values of its
 * Pair, in a common item view whose portrait is sized to 40 dp square.
 */
package unnamed

import android.view.ViewGroup

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView

class PortraitPairItem (data: Pair<String, String>) :
    BaseCell<Pair<String, String>>(data) {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        val holder = inflateLayout(LayoutRes6.common_item_layout, parent)
        val itemView = holder.getView(IdRes5.item_view) as CommonItemView
        // If the portrait has no layout params yet, the size is left as the layout defines it.
        itemView.headPortrait.layoutParams?.run {
            width = WwUtil.dpToPx(40f)
            height = WwUtil.dpToPx(40f)
        }
        return holder
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val content = viewHolder.getView(IdRes5.item_view) as CommonItemView
        content.setContentInfo(data.first)
        content.setHeadPortrait(data.second)
    }
}
