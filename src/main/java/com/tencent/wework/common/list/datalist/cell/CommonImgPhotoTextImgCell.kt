/*
 * Binds a row with a left image, a photo, a left title, a left subtitle, a right text and a right
 * image, then adjusts the constraints of the inflated ConstraintLayout from the data. The left
 * title's vertical chain style switches between spread-inside and spread according to
 * isVerticalChain. Its layout params are reassigned only when the style actually changes.
 * Horizontally, when there is no right text, the title and subtitle end at the right image or,
 * lacking that too, at the container's right edge. The time the bind took is logged at the end.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.ImgPhotoTextImgCellData
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault

class CommonImgPhotoTextImgCell(
    data: ImgPhotoTextImgCellData
) : BaseDataCell<ImgPhotoTextImgCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds.cellImgPhotoTextImgLayoutId, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // The start time is taken before any binding so the log at the end covers the whole
        // method.
        val start = System.currentTimeMillis()
        val itemView = viewHolder.itemView

        // 绑定左图数据
        itemView.findViewById<ImageView>(IdRes.ivLeftImage)
            .observeDataDefault(data.leftImage, this)
        // 绑定照片数据
        itemView.findViewById<PhotoImageView>(IdRes.ivPhotoImg)
            .observeDataDefault(data.photo, this)
        // 绑定左文字数据
        itemView.findViewById<ConfigurableTextView>(IdRes.tvLeftText)
            .observeDataDefault(data.leftText, this)
        // 绑定右边文字数据
        itemView.findViewById<ConfigurableTextView>(IdRes.tvRightText)
            .observeDataDefault(data.rightText, this)
        // 绑定右边图片数据
        itemView.findViewById<ImageView>(IdRes.ivRightImage)
            .observeDataDefault(data.rightImage, this)
        // 绑定左侧副文本数据
        itemView.findViewById<ConfigurableTextView>(IdRes.tvLeftSubTitle)
            .observeDataDefault(data.leftSubText, this)
        // 设置左边文本纵向链样式
        val leftTitle = itemView.findViewById<TextView>(IdRes.tvLeftText)
        // A safe cast: if the title is not in a ConstraintLayout, param is null and the style
        // writes below are skipped through the safe calls.
        val param = leftTitle.layoutParams as? ConstraintLayout.LayoutParams
        // The style is written only when it differs from the wanted one, because assigning
        // layoutParams requests a new layout; rebinding with the same flag leaves them untouched.
        if (data.isVerticalChain
            && param?.verticalChainStyle != ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE) {
            param?.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE
            itemView.findViewById<ConfigurableTextView>(IdRes.tvLeftText)
                .layoutParams = param
        } else if (!data.isVerticalChain &&
            param?.verticalChainStyle != ConstraintLayout.LayoutParams.CHAIN_SPREAD) {
            param?.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD
            itemView.findViewById<ConfigurableTextView>(IdRes.tvLeftText)
                .layoutParams = param
        }
        // 设置横向约束
        val constraintSet = ConstraintSet()
        // clone copies the current constraints of the container's children, and connect calls
        // change only this copy until applyTo.
        constraintSet.clone(itemView.findViewById<ConstraintLayout>(IdRes.cellContent))
        // With right text present, no connect runs, and the cloned constraints are applied back
        // unchanged.
        if (data.rightText == null) {
            if (data.rightImage == null) {
                // No right text and no right image: the title and subtitle stretch to the
                // container's right edge.
                constraintSet.connect(
                    IdRes.tvLeftText, ConstraintSet.RIGHT,
                    IdRes.cellContent, ConstraintSet.RIGHT
                )
                constraintSet.connect(
                    IdRes.tvLeftSubTitle, ConstraintSet.RIGHT,
                    IdRes.cellContent, ConstraintSet.RIGHT
                )
            } else {
                // A right image without right text: the title and subtitle end at the image's left
                // edge.
                constraintSet.connect(
                    IdRes.tvLeftText, ConstraintSet.RIGHT,
                    IdRes.ivRightImage, ConstraintSet.LEFT
                )
                constraintSet.connect(
                    IdRes.tvLeftSubTitle, ConstraintSet.RIGHT,
                    IdRes.ivRightImage, ConstraintSet.LEFT
                )
            }
        }
        constraintSet.applyTo(itemView.findViewById<ConstraintLayout>(IdRes.cellContent))

        // Logs the elapsed milliseconds since start under the "hwLog" tag.
        Logger.log("hwLog", "CommonImgPhotoTextImgCell:${System.currentTimeMillis() - start}ms")
    }
}
