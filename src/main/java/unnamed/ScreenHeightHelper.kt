/*
 * A list cell with no data that shows only an empty, full-width view used as a spacer. Its height
 * is 32% of the screen height minus dpToPx(35). Binding does nothing, because there is nothing to
 * show.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import kotlin.jvm.JvmStatic

class ScreenHeightHelper protected constructor() : BaseCell2<Any?>(null){

    /** A blank row as high as computeHeight gives. */
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 =
        ViewCacheHolder(View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, computeHeight())
        })

    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
    }

    companion object{
        @JvmStatic
        fun computeHeight(): Int {
            // Example: a screen height of 2000 gives 640 minus dpToPx(35), truncated to an Int.
            return (WwUtil.getScreenHeight() * 0.32f).toInt() - dpToPx(35)
        }
    }

}
