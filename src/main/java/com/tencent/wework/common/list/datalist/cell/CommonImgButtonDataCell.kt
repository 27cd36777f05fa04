/*
 * Shows a single DrawableTextView, created in code inside a full-width, wrap-height FrameLayout,
 * and binds it to drawableButtonData with this cell as owner.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.DrawableButtonCellData
import com.tencent.wework.common.views.DrawableTextView
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault

/**
 * 简单的图片按钮类型数据 Cell
 */
class CommonImgButtonDataCell(data: DrawableButtonCellData)
    : BaseDataCell<DrawableButtonCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {

        val wrap = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            foregroundGravity = Gravity.CENTER
        }

        DrawableTextView(parent.context).apply {
            // onBindViewHolder finds the button by this exact tag string, so the two must stay
            // identical.
            tag = "drawableButton"
        }.also {
            wrap.addView(it)
        }

        return wrap
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // The lookup searches the wrapper's subtree by tag instead of by id, since the button is
        // built in code without an id.
        val button = viewHolder.itemView.findViewWithTag<DrawableTextView>(
            "drawableButton"
        )
        button.observeDataDefault(data.drawableButtonData, this)
    }
}
