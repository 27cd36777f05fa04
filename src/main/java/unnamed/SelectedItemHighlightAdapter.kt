/*
 * List adapter that draws a highlight foreground over the row at selectedPosition, which starts at
 * 0, and clears it on every other row, only on Android M and later.
 */
package unnamed

import android.os.Build
import com.tencent.wework.common.utils.WwUtil

open class SelectedItemHighlightAdapter: AbstractItemList() {

    var selectedPosition = 0

    override fun onBindViewHolder(holder: ItemViewHolder2, position: Int) {
        super.onBindViewHolder(holder, position)
        if (WwUtil.getSdkVersion() >= Build.VERSION_CODES.M) {
            if (position == selectedPosition) {
                holder.itemView?.foreground = WwUtil.getDrawable(DrawableRes6.selected_item_foreground)
            }else {
                // Clearing is needed because recycled views can still carry the highlight from an
                // earlier bind.
                holder.itemView?.foreground = null
            }
        }
    }
}
