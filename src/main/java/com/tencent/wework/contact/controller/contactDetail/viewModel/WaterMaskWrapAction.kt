/*
 * Reworks the parent of a RecyclerView so the list sits inside a RelativeLayout tagged
 * water_mask_layout. The wrapper takes the leftover height of a LinearLayout parent. The first
 * RecyclerView child is removed, and a new SuperRecyclerView that copies its id goes into the
 * wrapper at the same child index. The parent is returned, or null when the list's parent is not a
 * ViewGroup.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.SuperRecyclerView
import unnamed.IdRes
import unnamed.Logger

object WaterMaskWrapAction:(RecyclerView)->ViewGroup?
{
    // Replaces the first RecyclerView of the parent with a weighted RelativeLayout holding a new SuperRecyclerView
    override fun invoke(listView: RecyclerView): ViewGroup?
    {
        Logger.h("ContactDetailBaseViewModel","wrapAction start")
        val wm = listView.parent
        if (wm is ViewGroup) {
            // index stays 0 when no child is a RecyclerView, so the child at position 0 is the one
            // removed.
            var index = 0
            var originRecyclerView:RecyclerView? = null
            for (i in 0 until wm.childCount){
                if (wm.getChildAt(i) is RecyclerView){
                    originRecyclerView = wm.getChildAt(i) as? RecyclerView
                    index = i
                    break
                }
            }
            wm.removeViewAt(index)
            val rect = RelativeLayout(listView.context)
            rect.tag = IdRes.water_mask_layout
            // Height 0 with weight 1 lets a LinearLayout parent give the wrapper all remaining
            // space after its other children.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(0))
            layoutParams.weight = 1F
            rect.layoutParams = layoutParams

            // With no RecyclerView child found, the wrapper is inserted empty.
            originRecyclerView?.let { recyclerView ->
                val superRecyclerView = SuperRecyclerView(listView.context)
                superRecyclerView.id = recyclerView.id
                superRecyclerView.layoutParams = recyclerView.layoutParams
                rect.addView(superRecyclerView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
            }

            // Inserting at the removed child's index keeps the order of the other siblings
            // unchanged.
            wm.addView(rect, index)
            return wm
        }
        return null
    }

}
