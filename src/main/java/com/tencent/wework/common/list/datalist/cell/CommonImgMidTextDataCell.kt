/*
 * Binds four views of an inflated layout, a left image, a middle title, a middle subtitle and a
 * right image, each to its own observable field of ImgMidTextCellData, with this cell as the
 * observing owner.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.ImgMidTextCellData
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault

/**
 * 简单的图片中间文本类型数据 Cell
 */
class CommonImgMidTextDataCell(data: ImgMidTextCellData)
    : BaseDataCell<ImgMidTextCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds.cellImgMidTextLayoutId, parent)
    }

    /**
     * Each view is looked up by id on every bind, so the inflated layout must contain all four ids
     * with the matching view types.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemView = viewHolder.itemView

        itemView.findViewById<ImageView>(IdRes.ivLeftImage).observeDataDefault(
            data.leftImage, this
        )
        itemView.findViewById<ConfigurableTextView>(IdRes.tvMidTitle).observeDataDefault(
            data.midTitle, this
        )
        itemView.findViewById<ConfigurableTextView>(IdRes.tvMidSubTitle).observeDataDefault(
            data.midSubTitle, this
        )
        itemView.findViewById<ImageView>(IdRes.ivRightImage).observeDataDefault(
            data.rightImage, this
        )
    }
}
