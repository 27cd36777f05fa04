/*
 * Builds a row in a RelativeLayout with up to three text views, placed left, centred and right,
 * creating each one only when its text data is present. The views are tagged so that a later bind
 * can find them again by tag and tie each to its text data with the cell's lifecycle owner. Which
 * views exist is fixed when the item view is created, not when it is bound.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.LeftMidRightTextCellData
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault

class LeftMidRightTextDataCell(data: LeftMidRightTextCellData) : BaseDataCell<LeftMidRightTextCellData>(data) {
    override fun createItemView(parent: ViewGroup): View {
        val rl = RelativeLayout(parent.context)
        rl.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (data.leftTextData != null) {
            ConfigurableTextView(parent.context).apply {
                // The tag is the key the bind step uses to find this view; it must match the
                // string passed to findViewWithTag in onBindViewHolder.
                tag = "leftText"
            }.also {
                rl.addView(it, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // This sets the container's gravity, not the child's, and it is repeated in
                    // each branch so the row is centred vertically whenever any text is present.
                    rl.gravity = Gravity.CENTER_VERTICAL
                    addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
                })
            }
        }

        if (data.titleTextData != null) {
            ConfigurableTextView(parent.context).apply {
                tag = "titleText"

            }.also {
                rl.addView(it, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    rl.gravity = Gravity.CENTER_VERTICAL
                    // CENTER_IN_PARENT places the title in the middle of the row, with no rule
                    // tying it to the side texts.
                    addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                })
            }
        }

        if (data.rightTextData != null) {
            ConfigurableTextView(parent.context).apply {
                tag = "rightText"

            }.also {
                rl.addView(it, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    rl.gravity = Gravity.CENTER_VERTICAL
                    addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                })
            }
        }

        // If all three texts are null, the row is returned with no children.
        return rl
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val layout = findItemView(viewHolder)
        // a text view only exists if its text was present when the item view was created
        layout.findViewWithTag<TextView>("titleText")?.let {
            it.observeDataDefault(data.titleTextData, asLifecycleOwner())
        }
        layout.findViewWithTag<TextView>("leftText")?.let {
            it.observeDataDefault(data.leftTextData, asLifecycleOwner())
        }
        layout.findViewWithTag<TextView>("rightText")?.let {
            it.observeDataDefault(data.rightTextData, asLifecycleOwner())
        }
    }
}
