/*
 * A list cell that shows a two-line title view: the first line is a formatted string with the
 * count, and the second is a fixed subtitle.
 */
package unnamed

import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.contact.views.CommonSelectListTitleItemView

class SelectListTitleItem(val count: Int) : BaseCell2<Int>(count) {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
        return ViewCacheHolder(CommonSelectListTitleItemView(parent.context))
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        // The cast relies on createViewHolder having wrapped a CommonSelectListTitleItemView.
        val cell = viewHolder.itemView as CommonSelectListTitleItemView

        cell.setSecondLineText(getStringRes(StringRes4.selectListTitleSubtitle))
        cell.setFirstLineText(WwUtil.getFormattedString(StringRes4.selectListTitleCountFormat, count))
        // Null clears the top-right action text, so a reused view keeps none.
        cell.setTopRightActionText(null)
    }

}
