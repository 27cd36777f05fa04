/*
 * Binds a photo-and-text list row. The image, three middle texts and two right texts each observe
 * their own field of the cell data. The data's flags then reposition the views by rewriting their
 * ConstraintLayout parameters: highlighted pins the photo's bottom to the parent, selectable
 * centres the first middle text, and arrowVisible and dividerVisible choose where the right texts
 * sit. For the photo and the first middle text, both branches assign the same constraints, so a
 * rebind replaces the values left by an earlier bind.
 */
package com.tencent.wework.common.list.cell

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.PhotoTextCellData
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.IdRes2
import unnamed.LayoutIds5
import unnamed.ViewCacheHolder
import unnamed.observeData

open class CommonPhotoTextCell(data: PhotoTextCellData) : BaseDataCell<PhotoTextCellData>(data) {
    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds5.commonPhotoTextCell, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemView = viewHolder.itemView

        val ivBg = itemView.findViewById<PhotoImageView>(IdRes2.photoImg)

        // Each view gets its data field plus this cell; everything after the observe calls changes
        // only layout, not content.
        ivBg.observeData(data.image, this)

        val tvName = itemView.findViewById<ConfigurableTextView>(IdRes2.mid1Txt)

        tvName.observeData(data.midText1, this)

        val tvDesc = itemView.findViewById<ConfigurableTextView>(IdRes2.mid2Txt)

        tvDesc.observeData(data.midText2, this)

        val tvEmail = itemView.findViewById<ConfigurableTextView>(IdRes2.mid3Txt)

        tvEmail.observeData(data.midText3, this)

        val tvStatus = itemView.findViewById<ConfigurableTextView>(IdRes2.right2Txt)

        // right1Txt shows rightText1 and right2Txt shows rightText2, although the variable names
        // call them below-status and status.
        val tvBelowStatus = itemView.findViewById<ConfigurableTextView>(IdRes2.right1Txt)

        tvBelowStatus.observeData(data.rightText1, this)

        tvStatus.observeData(data.rightText2, this)

        if (data.highlighted) {
            ivBg.also {
                // The cast requires the parent to be a ConstraintLayout, otherwise
                // ClassCastException is thrown; reassigning layoutParams makes the view request a
                // new layout.
                it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
        } else {
            ivBg.also {
                it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                }
            }
        }

        tvName.layoutParams = (tvName.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Selectable takes precedence over highlighted: top and bottom are tied to the parent,
            // which centres the name vertically.
            if (data.selectable) {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                // With selectable false and highlighted true, the top goes to the parent; with
                // both false, the name's top aligns with the photo's top.
                topToTop = if (data.highlighted) {
                    ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    IdRes2.photoImg
                }
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
        }

        if(data.arrowVisible){
            tvBelowStatus.layoutParams = (tvBelowStatus.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                // verticalBias only moves a view that is constrained on both top and bottom, and
                // the bottom side here is whatever bottomToBottom the params already hold.
                verticalBias = 0.7F
            }
            tvStatus.layoutParams = (tvStatus.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                // right2Txt is repositioned only in this branch; when arrowVisible is false, it
                // keeps the params it already has.
                verticalBias = 0.8F
            }
        }else{
            tvBelowStatus.layoutParams = (tvBelowStatus.layoutParams as ConstraintLayout.LayoutParams).apply {
                // With a divider, right1Txt is centred in the parent at bias 0.5; without one, it
                // starts at the first middle text's top and ends at right2Txt's top with bias 0.
                if(data.dividerVisible){
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    verticalBias = 0.5F
                }else{
                    topToTop = IdRes2.mid1Txt
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = IdRes2.right2Txt
                    verticalBias = 0.0F
                }
            }
        }



    }
}
