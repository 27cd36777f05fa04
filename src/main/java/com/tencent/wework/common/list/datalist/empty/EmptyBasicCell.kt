/*
 * Full-screen empty-state cell. It inflates its layout, and on bind it sizes the top area by
 * orientation and gives the button a tinted trailing icon and a ripple background. It then links
 * the image, text and button views to the icon, text and button configs through observeData, with
 * this cell as owner.
 */
package com.tencent.wework.common.list.datalist.empty

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.tencent.wework.common.list.datalist.cell.CommonFullScreenDataCell
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getDrawableRes
import com.tencent.wework.common.utils.getTintedDrawable
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.ColorIds
import unnamed.DrawableRes3
import unnamed.IdRes2
import unnamed.ItemViewHolder2
import unnamed.LayoutIds5
import unnamed.ViewUtils3
import unnamed.observeData

/**
 * Empty cell occupying the whole screen
 */
class EmptyBasicCell(data: EmptyBasicCellData) : CommonFullScreenDataCell<EmptyBasicCellData>(data) {

    /**
     * The data's level is added to the parent's empty-view height: a level of 20 makes it 20
     * larger, and the default 0 leaves it unchanged.
     */
    override fun getEmptyViewHeight(): Int = super.getEmptyViewHeight() + data.level

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds5.basic_empty_cell_layout, parent)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        viewHolder.itemView.apply {
            findViewById<LinearLayout>(IdRes2.emptyTopLayout).apply {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // An orientation value of 1 lets the top layout fill the full constrained
                    // height; any other value gives it 0.75 of that height.
                    matchConstraintPercentHeight = if (ViewUtils3.getOrientation(viewHolder.itemView) == 1) 1.0f else 0.75f
                }
            }
            // The back icon is tinted with the link color and set in the right-hand compound
            // drawable slot of the button.
            val drawable = getTintedDrawable(DrawableRes3.weworkw_icon_back_n, ColorIds.text_link_blue_color.getColorRes())
            findViewById<ConfigurableTextView>(IdRes2.emptyBtn).setCompoundDrawables(null, null, drawable, null)
            // The ripple uses the primary color over a circle background, and the circle mask
            // limits the ripple to that shape.
            findViewById<ConfigurableTextView>(IdRes2.emptyBtn).background =
                    RippleDrawable(
                            ColorStateList.valueOf(ColorIds.colorPrimary.getColorRes()),
                            DrawableRes3.weworkw_bg_circle.getDrawableRes(),
                            DrawableRes3.weworkw_mask_icon_circle.getDrawableRes()
                    )
            findViewById<PhotoImageView>(IdRes2.emptyImg).observeData(data.icon, this@EmptyBasicCell)
            findViewById<ConfigurableTextView>(IdRes2.emptyTxt).observeData(data.text, this@EmptyBasicCell)
            findViewById<ConfigurableTextView>(IdRes2.emptyBtn).observeData(data.button, this@EmptyBasicCell)
        }
    }
}
