/*
 * Callback contract for a click on a list item carrying an EmotionInfo.
 */
package unnamed

import android.view.View

interface ItemClickListener3 {
    /**
     * 触发item点击事件
     */
    fun onItemClick(view: View, item: EmotionInfo)
}
