/*
 * Lays out children as a normal LinearLayoutManager, then stretches the first attached item tagged
 * "FsSpaceTag" to fill the RecyclerView height left over. Views are snapshotted per position
 * before the normal layout. Afterwards the paddings are subtracted from the height, along with the
 * heights, margins and first-decoration offsets of every other attached view and of snapshot views
 * no longer attached. The result, floored at zero, becomes the target's layout height.
 */
package com.tencent.wework.common.list.datalist.layoutmanager

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ResIds

/**
 * 将带有"FsSpaceTag"标记的item高度撑满RecyclerView剩余空间
 */
class FsSpaceLinearLayoutManager protected constructor() : LinearLayoutManager(null) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?,
                                  state: RecyclerView.State?) {
        // 布局前的子View快照
        val viewsSnapShot = arrayOfNulls<View>(itemCount).toMutableList()
        (0 until itemCount).forEach {
            viewsSnapShot[it] = findViewByPosition(it)
        }
        super.onLayoutChildren(recycler, state)

        if (itemCount == 0) return
        val firstItem = findViewByPosition(0)
        // Returns without resizing when position 0 has no attached view, for example after
        // scrolling past it.
        val recyclerView = firstItem?.parent as? RecyclerView ?: return

        // Only attached views are checked, and the first tagged one wins.
        val targetPos = (0 until itemCount).find { findViewByPosition(it)?.getTag(ResIds.fsSpaceTagKey) == "FsSpaceTag" }
                ?: return

        val sumOfOtherItemsHeight = (0 until itemCount).map {
            if (it == targetPos) {
                // Each view attached now, target included, leaves the snapshot; null entries stay
                // and count as zero.
                findViewByPosition(it)?.run { viewsSnapShot.remove(this) }
                0
            } else {
                findViewByPosition(it)?.let {
                    viewsSnapShot.remove(it)
                    it.measuredHeight
                } ?: 0
            }
        }.sum()

        val sumOfExceptTargetItemsHeight = viewsSnapShot.map {
            it?.measuredHeight ?: 0
        }.sum()

        val itemsMarginHeightOfSnapShot = (0 until itemCount).map {
            findViewByPosition(it)?.let {
                val layoutParams = it.layoutParams?.let { it as? ViewGroup.MarginLayoutParams }
                (layoutParams?.topMargin ?: 0) + (layoutParams?.bottomMargin ?: 0)
            } ?: 0
        }.sum()

        val hExceptItem = (0 until viewsSnapShot.size).map {
            viewsSnapShot[it]?.let {
                val layoutParams = it.layoutParams?.let { it as? ViewGroup.MarginLayoutParams }
                (layoutParams?.topMargin ?: 0) + (layoutParams?.bottomMargin ?: 0)
            } ?: 0
        }.sum()

        val itemDecorationTotalOffsetSize =
                recyclerView.itemDecorationCount
                        .takeIf { it > 0 }
                        ?.run {
                            // Only the first decoration is counted; a null state makes each view
                            // contribute zero.
                            val itemDecoration = recyclerView.getItemDecorationAt(0)
                            val outRect = Rect()
                            (0 until itemCount).map {
                                findViewByPosition(it)?.takeIf {
                                    state?.apply {
                                        itemDecoration.getItemOffsets(outRect, it, recyclerView, this)
                                    } != null
                                }?.let {
                                    outRect.top + outRect.bottom
                                } ?: 0

                            }.sum() + (0 until viewsSnapShot.size).map {
                                viewsSnapShot[it]?.takeIf {
                                    state?.apply {
                                        itemDecoration.getItemOffsets(outRect, it, recyclerView, this)
                                    } != null
                                }?.let {
                                    outRect.top + outRect.bottom
                                } ?: 0
                            }.sum()
                        } ?: 0

        // For example, height 1000, no padding, other items 300, decoration offsets 20, margins 10
        // and an empty snapshot give 670.
        val targetItemMinHeight = height -
                paddingBottom -
                paddingTop -
                sumOfOtherItemsHeight -
                itemDecorationTotalOffsetSize -
                itemsMarginHeightOfSnapShot -
                sumOfExceptTargetItemsHeight -
                hExceptItem

        val newHeight = targetItemMinHeight.coerceAtLeast(0)

        val viewToFill = findViewByPosition(targetPos)

        // The unchanged-height return ends the cycle, since requestLayout leads to another layout
        // pass that runs this method again.
        if (viewToFill?.layoutParams?.height == newHeight) return
        viewToFill?.layoutParams?.height = newHeight
        viewToFill?.requestLayout()
    }
}
