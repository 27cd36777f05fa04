/*
 * Lays out a group of child cells inside one LinearLayout cell, whose orientation comes from the
 * data. On each bind, the hosting CommonDataListFragment creates a cell for every entry in
 * data.cellDataList. The layout's children are then rebuilt from those cells in list order, and
 * each one is bound. With enableReuse set, the old child views are set aside and matched to the
 * new cells by an id kept in a view tag, so a view is recreated only when there is no match or its
 * data is in unCacheSet. With interceptChildrenTouch set, the container takes every touch before
 * its children see it.
 */
package com.tencent.wework.common.list.datalist.cell

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.LinearGroupCellData
import unnamed.IdRes2
import unnamed.ListItem5
import unnamed.ViewCacheHolder
import unnamed.getCellFragment

open class CommonLinearGroupCell(data: LinearGroupCellData) :
    BaseDataCell<LinearGroupCellData>(data) {
    override fun createItemView(parent: ViewGroup): View {
        // The class is chosen once, when the view is created, so a later change to
        // interceptChildrenTouch does not affect a view that already exists.
        val layout = if (data.interceptChildrenTouch) ClLinearLayout(parent.context) else LinearLayout(parent.context)
        with(layout) {
            orientation = data.orientation
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return layout
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // Stop binding entirely if the hosting fragment or any child cell is unavailable
        val cellList = data.cellDataList.map { cellData ->
            (getCellFragment() as? CommonDataListFragment)?.let {
                // The return happens before any child is removed, so when it fires, the layout
                // keeps the children it had from the previous bind.
                it.createCell(cellData)
            } ?: return
        }

        with(findItemView(viewHolder) as? LinearLayout) {
            if (this != null) {
                if (data.enableReuse) {
                    // The current children are saved before removeAllViews detaches them, so they
                    // can be added back for matching cells.
                    val mCacheList = mutableListOf<View>()
                    for (i in 0 until childCount) {
                        mCacheList.add(getChildAt(i))
                    }
                    removeAllViews()

                    // Each cell's data is cast to ListItem5 for its id, so in this mode every
                    // entry must be a ListItem5. Example: old children tagged 1 and 2 with new ids
                    // 2 and 3 reuse the view for 2, create a new view for 3, and drop view 1.
                    cellList.forEach { cell ->
                        var view: View? = mCacheList.firstOrNull { it.getTag(IdRes2.W2) == (cell.data as ListItem5).id }
                        // unCacheSet is checked against the cell data itself, not its id, and it
                        // forces a new view even when a tagged match exists.
                        if (view == null || data.unCacheSet?.contains(cell.data) == true) {
                            view = cell.createViewHolder(this).itemView.apply {
                                setTag(IdRes2.W2, (cell.data as ListItem5).id)
                            }
                        }
                        // After removeAllViews a cached view has no parent, unless an earlier cell
                        // with the same id has already added it. Detaching it first keeps addView
                        // from throwing for a child that already has a parent.
                        if (view.parent != null) {
                            (view.parent as ViewGroup).removeView(view)
                        }
                        addView(view)
                        // A reused view is bound through a new holder that wraps it.
                        cell.bindViewHolder(ViewCacheHolder(view))
                    }
                } else {
                    // Without reuse, every bind recreates all of the child views.
                    removeAllViews()
                    cellList.forEach { cell ->
                        val view = cell.createViewHolder(this)
                        addView(view.itemView)
                        cell.bindViewHolder(view)
                    }
                }
            }
        }
    }

    inner class ClLinearLayout(context: Context) : LinearLayout(context) {
        /**
         * Returning true for every event sends the whole gesture to this layout's own
         * onTouchEvent, so no child receives a touch.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
            return true
        }
    }
}
