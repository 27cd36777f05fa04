/*
 * Binds one row of a mini customer service list. It inflates the row layout and ties the avatar,
 * text and image views to the matching observable fields of the cell data. It then decides how the
 * bottom-left subtitle shares its line with the bottom-right summary. The Paint, set to 12sp,
 * measures both strings. The nested posts put off the width check until the container and the
 * right text have been laid out, so the container width comes from a finished layout.
 */
package com.tencent.wework.customerservice.recommendMiniCustomerService.cell

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.customerservice.recommendMiniCustomerService.celldata.MiniCustomerServiceCellData
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.ViewCacheHolder
import unnamed.observeData

open class MiniCustomerServiceCell(data: MiniCustomerServiceCellData) : BaseDataCell<MiniCustomerServiceCellData>(data) {

    /**
     * Used only to measure text, never to draw. The measurements match the screen only if the
     * bottom texts are drawn at 12sp.
     */
    val paint: Paint

    init {
        paint = Paint()
        paint.setTextSize(WwUtil.sp2px(12f).toFloat())
    }

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(ResourceIds13.miniCustomerServiceCellLayout, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemview: View = viewHolder.itemView
        val photoImg: PhotoImageView = itemview.findViewById<PhotoImageView>(IdRes6.photoImg)
        photoImg.observeData(data.avatarCell, this)
        val midTxt: ConfigurableTextView = itemview.findViewById<ConfigurableTextView>(IdRes6.midTxt)
        midTxt.observeData(data.titleText, this)
        val bottomLeftTxt: ConfigurableTextView = itemview.findViewById<ConfigurableTextView>(IdRes6.bottomLeftTxt)
        bottomLeftTxt.observeData(data.subtitleText, this)
        val bottomRightTxt: ConfigurableTextView = itemview.findViewById<ConfigurableTextView>(IdRes6.bottomRightTxt)
        bottomRightTxt.observeData(data.summaryText, this)
        val right1Txt: ConfigurableTextView = itemview.findViewById<ConfigurableTextView>(IdRes6.right1Txt)
        right1Txt.observeData(data.extraText, this)
        val deleteImg: PhotoImageView = itemview.findViewById<PhotoImageView>(IdRes6.deleteImg)
        deleteImg.observeData(data.leadingImage, this)
        val infoImg: PhotoImageView = itemview.findViewById<PhotoImageView>(IdRes6.infoImg)
        infoImg.observeData(data.trailingImage, this)
        itemview.findViewById<LinearLayout>(IdRes6.bottomContainer).post(Runnable {
            // A null text is measured as "", which gives a width of zero.
            val leftStringWidth = paint.measureText(data.subtitleText?.text?.toString() ?: "")
            val rightStringWidth = paint.measureText(data.summaryText?.text?.toString() ?: "")

            // Let the left text take the remaining weight when it would not fit beside the right text
            itemview.findViewById<ConfigurableTextView>(IdRes6.bottomRightTxt).post(Runnable {
                // Space left for the subtitle is the container width minus the summary width minus
                // 48dp. For example, a 1000px container, a 200px summary and 48dp at density 3
                // (144px) leave 656px. A 700px subtitle then takes the weighted branch.
                val leftAndRightWidth = itemview.findViewById<LinearLayout>(IdRes6.bottomContainer).width - rightStringWidth - WwUtil.dip2px(48f)
                if (leftStringWidth >= leftAndRightWidth) {
                    val leftLayoutParams = (itemview.findViewById<ConfigurableTextView>(IdRes6.bottomLeftTxt).layoutParams as LinearLayout.LayoutParams)
                    // Width 0 with weight 1 lets the subtitle take only the leftover space, so a
                    // long subtitle cannot push the summary off the line.
                    leftLayoutParams.width = 0
                    leftLayoutParams.weight = 1F
                    itemview.findViewById<ConfigurableTextView>(IdRes6.bottomLeftTxt).layoutParams = leftLayoutParams
                } else {
                    val leftLayoutParams = (itemview.findViewById<ConfigurableTextView>(IdRes6.bottomLeftTxt).layoutParams as LinearLayout.LayoutParams)
                    // Resetting to wrap content is needed because a reused row may still carry the
                    // weight set by an earlier bind.
                    leftLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    leftLayoutParams.weight = 0F
                    itemview.findViewById<ConfigurableTextView>(IdRes6.bottomLeftTxt).layoutParams = leftLayoutParams
                }
            })
        })
    }
}
