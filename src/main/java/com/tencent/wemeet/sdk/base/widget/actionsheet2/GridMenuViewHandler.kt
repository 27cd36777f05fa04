/*
 * Builds a grid menu page by inflating a layout once, sizing an RGridLayout to fit the supplied
 * child views and moving those views into it. On the first call, onCreateView inflates the layout
 * and then runs onGirdLayoutCreated, resizeRows and addChildren in that order; later calls return
 * the cached view. childrenListView must be set before onCreateView, as the factory in
 * MenuViewHandler does. removeChildren detaches the views and clears the list.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.gridlayout.widget.GridLayout
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.dp
import com.tencent.wemeet.sdk.view.setMarginEnd
import com.tencent.wemeet.sdk.view.setMarginStart
import unnamed.LayoutIds7
import unnamed.ViewIds7

/**
 * 九宫格
 */
class GridMenuViewHandler (private val detachedDescendantViewOwner: View): MenuViewHandler() {
    private var gridLayout: RGridLayout? = null
    var childrenListView: List<View>? = null

    companion object {
        private const val WIDTH = 60
        private const val HEIGHT = 60
        private const val MARGIN_TOP = 2
        private const val MARGIN_START = 2
    }

    /**
     * The order matters: gridLayout must exist before resizeRows and addChildren, and resizeRows
     * must run first because addChildren reads the final columnCount to place each view.
     */
    private fun onCreateGirdLayout(container: ViewGroup): View {
        if (mLayoutView == null) {
            mLayoutView = LayoutInflater
                .from(container.context)
                .inflate(LayoutIds7.grid_sheet_menu_layout, container, false)
            onGirdLayoutCreated(mLayoutView!!)
            resizeRows()
            addChildren()
        }
        return mLayoutView!!
    }

    private fun onGirdLayoutCreated(layout: View) {
        gridLayout =
            layout.findViewById<RGridLayout>(ViewIds7.grid)?.also {
                it.detachedDescendantViewOwner = detachedDescendantViewOwner
                // These are starting values only; resizeRows replaces them based on the number of
                // child views.
                it.rowCount = mNumRows
                it.columnCount = mNumColumns
                // Applies any visibility that animationOnStart recorded before the grid existed.
                it.visibility = contentViewVisibility
            }
    }

    private fun resizeRows() {
        childrenListView?.apply {
            val size = childrenListView!!.size
            gridLayout?.apply {
                // Rounds up, so 7 views in 4 columns give 1 + 1 = 2 rows and 8 views give exactly
                // 2. A zero mNumColumns makes this division throw ArithmeticException.
                rowCount = (size  / mNumColumns) + if (size % mNumColumns == 0) 0 else 1
            }
            // With fewer views than columns, the column count shrinks to the view count. For
            // example, 3 views with 4 columns become 3 columns that share the full width.
            if (size < mNumColumns) {
                gridLayout?.apply { columnCount = size }
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "rowCount: ${gridLayout?.rowCount}, columnCount: ${gridLayout?.columnCount}",
            null, "unknown_file", "unknown_method", 0)
    }


    private fun addChildren() {
        gridLayout?.let {
            val columnCount = it.columnCount
            // Each view is taken out of its previous parent before it is added, because a view can
            // only have one parent.
            childrenListView?.forEachIndexed { index, view ->
                val parent = view.parent as ViewGroup?
                val layoutParams: GridLayout.LayoutParams =
                    if (view.layoutParams is ViewGroup.MarginLayoutParams) {

                        GridLayout.LayoutParams(
                            view.layoutParams as ViewGroup.MarginLayoutParams
                        ).apply {
                            updateLayoutParams(this, view, index, columnCount)
                        }

                    } else {

                        GridLayout.LayoutParams(view.layoutParams).apply {
                            updateLayoutParams(this, view, index, columnCount)
                        }

                    }
                parent?.removeView(view)
                it.addView(view, layoutParams)
            }
        }
    }

    private fun updateLayoutParams(layoutParams: GridLayout.LayoutParams, view: View, index:Int, columnCount: Int) {
        layoutParams.apply {
            // A height of 0 or MATCH_PARENT becomes 60dp; WRAP_CONTENT or an explicit height is
            // kept.
            height = if (height == 0 || height == ViewGroup.LayoutParams.MATCH_PARENT) HEIGHT.dp else height
            // Zero width plus the column weight of 1f below makes all columns share the width
            // equally.
            width = 0
            setMargins(MARGIN_START.dp, MARGIN_TOP.dp, MARGIN_START.dp, MARGIN_TOP.dp)
            view.setMarginStart(
                if (marginStart == 0) Int.MIN_VALUE else MARGIN_START.dp)
            view.setMarginEnd(if (marginEnd == 0) Int.MIN_VALUE else MARGIN_START.dp)
            // Only the column is fixed, as index modulo columnCount, and rows are filled in order.
            // For example, index 5 with 4 columns goes in column 1 of the second row.
            columnSpec = GridLayout.spec(index % columnCount, 1, 1f)
        }
    }

    /**
     * Null until onCreateView has run, or if the layout has no view with the grid id.
     */
    override fun getContentView(): View? = gridLayout

    override fun onCreateView(container: ViewGroup): View = onCreateGirdLayout(container)

    /**
     * Detaches every child from whatever parent currently holds it and then drops the list. The
     * cached mLayoutView stays, so a later onCreateView does not run addChildren again.
     */
    override fun removeChildren() {
        super.removeChildren()
        childrenListView?.listIterator()?.forEach {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "${it.parent}, $gridLayout , ${it}",
                null, "unknown_file", "unknown_method", 0)
            (it.parent as? ViewGroup)?.removeView(it)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$childrenListView",
            null, "unknown_file", "unknown_method", 0)
        childrenListView = null
    }
}
