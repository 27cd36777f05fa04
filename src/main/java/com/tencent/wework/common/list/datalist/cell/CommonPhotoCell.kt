/*
 * Shows a cell holding one photo view, bound to the data's photo and positioned inside its
 * FrameLayout parent by the data's gravity.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.PhotoCellData
import com.tencent.wework.common.views.PhotoImageView
import unnamed.IdRes
import unnamed.ItemViewHolder
import unnamed.LayoutIds
import unnamed.observeDataDefault

class CommonPhotoCell(data: PhotoCellData) : BaseDataCell<PhotoCellData>(data) {
    override fun createItemView(parent: ViewGroup) = inflateView(LayoutIds.photo_cell, parent)

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        viewHolder.itemView.findViewById<PhotoImageView>(IdRes.photoImg).observeDataDefault(data.photo, this)
        // The same view is looked up both as ImageView and as PhotoImageView, and inside run,
        // layoutParams refers to that view. The safe cast skips the gravity update when the view's
        // params are not FrameLayout ones.
        viewHolder.itemView.findViewById<ImageView>(IdRes.photoImg).run {

            val photoLayoutParams = viewHolder.itemView.findViewById<PhotoImageView>(IdRes.photoImg).layoutParams as? FrameLayout.LayoutParams
            if (photoLayoutParams != null) {
                photoLayoutParams.gravity = data.gravity
                layoutParams = photoLayoutParams
            }
        }
    }
}
