/*
 * Goods variant of a notification item. It fills an image, a name, prices, button text and a
 * discount section, all taken from the nested "ext_data" map rather than from the top-level keys
 * the base class reads. The item spans the full width in portrait and uses a fixed dimension width
 * in landscape; the width is reapplied on every bind and every configuration change. The close
 * button marks the hide as user-initiated, so the base class reports a dismissal once the hide
 * animation ends. A click on the card body is ignored here.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant.Map
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "app")
class CommonNotifyGoodsItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) :
    CommonNotifyItemView(ctx, attrs, style) {

    /**
     * An absent key yields an empty string, so each TextView is cleared instead of keeping old
     * text.
     */
    private fun Map.getStringOrEmpty(key: String): String {
        return if (has(key)) {
            getString(key)
        } else {
            ""
        }
    }

    private fun updateItemWidth() {
        // Dereferences layoutParams, so the view must already have params from being inflated
        // against and added to its container.
        layoutParams.apply {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = LayoutParams.MATCH_PARENT
            } else {
                width = resources.getDimensionPixelSize(R.dimen.wm_common_notify_goods_item_landscape_width)
            }
        }
        // Changing the width on the existing params object does not trigger a new layout by
        // itself.
        requestLayout()
    }


    override fun bindViews(data: Map) {
        updateItemWidth()
        // Without "ext_data" nothing is bound, and the base bindViews is never called here, so
        // title, icon and button keep their previous content.
        data.getMap("ext_data")?.let {
            val hasDiscount = it.getBoolean("has_discount")
            val goodsName = it.getStringOrEmpty("goods_name")
            val currentPrice = it.getStringOrEmpty("current_price")
            val goodsImage = it.getStringOrEmpty("goods_image")
            val originalPrice = it.getStringOrEmpty("original_price")
            val groupName = it.getStringOrEmpty("group_name")
            val discount = it.getStringOrEmpty("discount")
            val confirmButtonText = it.getStringOrEmpty("confirm_btn_text")
            val icon = findViewById<ImageView>(R.id.icon)
            // The image gets rounded corners with a radius from a dimension; if loading fails, the
            // default goods drawable is shown.
            RequestOptions().transform(
                RoundedCorners(
                    resources.getDimensionPixelSize(R.dimen.wm_common_notify_goods_item_icon_radius)
                )
            ).error(
                R.drawable.wm_icon_goods_default
            ).let { option ->
                Glide.with(icon).load(goodsImage).apply(option).into(icon)
            }

            findViewById<TextView>(R.id.title).text = goodsName
            findViewById<TextView>(R.id.content).text = currentPrice
            findViewById<TextView>(R.id.positiveText).text = confirmButtonText
            val original = findViewById<TextView>(R.id.original)
            val gNameView = findViewById<TextView>(R.id.groupName)
            val discountView = findViewById<TextView>(R.id.discount)
            // Routes the close button to onClick below.
            findViewById<View>(R.id.closeGoodsItemBtn).setOnClickListener(this@CommonNotifyGoodsItemView)
            gNameView.text = groupName
            discountView.text = discount
            original.text = originalPrice
            // Replaces the paint flags wholesale with strike-through plus anti-alias, so the
            // original price is drawn crossed out.
            original.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // Discount, group name and original price are shown or hidden together, only when
            // has_discount is true.
            discountView.setVisible(hasDiscount)
            gNameView.setVisible(hasDiscount)
            original.setVisible(hasDiscount)
        }
    }

    override fun onClick(v: View) {
        // The close button is handled here; the card itself (v == this) is swallowed; any other
        // view, such as positiveText, goes to the base handler.
        if (v.id == R.id.closeGoodsItemBtn) {
            isHideByUser = true
            this.hideAnimated()
        } else if (v != this) {
            super.onClick(v)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Width is adjusted before the base class handles the change.
        updateItemWidth()
        super.onConfigurationChanged(newConfig)
    }
}
