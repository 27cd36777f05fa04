/*
 * Binds a row holding two images and one text from an inflated layout. The middle image follows
 * imageData, the right image follows avatarData and the middle text follows textData, each
 * observed with this cell as owner.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.TextPhotoImgCellData
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.IdRes
import unnamed.ItemViewHolder
import unnamed.LayoutIds
import unnamed.observeDataDefault

open class CommonTextPhotoImgCell(data: TextPhotoImgCellData) : BaseDataCell<TextPhotoImgCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds.textPhotoImgCell, parent)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        // Each bind looks the three views up again by id on the holder's item view. A layout
        // without any of these ids fails when its view is missing.
        viewHolder.itemView.let { view ->
            view.findViewById<PhotoImageView>(IdRes.midImg).observeDataDefault(
                data.imageData, this
            )
            view.findViewById<PhotoImageView>(IdRes.rightImg).observeDataDefault(
                data.avatarData, this
            )
            view.findViewById<ConfigurableTextView>(IdRes.midTxt).observeDataDefault(
                data.textData, this
            )
        }
    }
}
