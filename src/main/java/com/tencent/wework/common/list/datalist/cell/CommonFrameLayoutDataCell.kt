/*
 * Supplies a bare FrameLayout as the item view and binds nothing, so the cell acts only as a
 * container.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.FrameLayoutCellData
import unnamed.ItemViewHolder

open class CommonFrameLayoutDataCell @JvmOverloads constructor(
  data: FrameLayoutCellData
) : BaseDataCell<FrameLayoutCellData>(data) {

  override fun createItemView(parent: ViewGroup): View {
    val wrapper = FrameLayout(parent.context)
    // The frame matches the parent width and wraps its content, so it measures zero height while
    // it has no children.
    wrapper.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return wrapper
  }

  override fun onBindViewHolder(viewHolder: ItemViewHolder) {
    // Nothing to bind: the container is filled elsewhere.
  }
}
