/*
 * Restyles the generic table item: after the base class builds its views, the icon moves to the
 * first position with its own margins and the title panel goes horizontal, and each setTitle or
 * setContent call reapplies size, color and layout after the base sets the text.
 */
package com.tencent.qqmail.view

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.qqmail.utilities.uitableview.UITableItemView
import unnamed.ColorCompat
import unnamed.ColorRes18
import unnamed.DimenRes13

class UITableCacheItemView(context: Context) : UITableItemView(context) {
    override fun initView() {
        super.initView()

        titlePanel.orientation = LinearLayout.HORIZONTAL

        val wWImageView = iconView
        if (wWImageView != null) {
            removeView(wWImageView)
            addView(wWImageView, 0)
            val layoutParams = wWImageView.layoutParams as LinearLayout.LayoutParams
            // getDimension yields pixels as a float, truncated here.
            layoutParams.marginStart = resources.getDimension(DimenRes13.cacheItemIconMarginStart).toInt()
            layoutParams.marginEnd = resources.getDimension(DimenRes13.cacheItemIconMarginEnd).toInt()
        }
    }

    override fun setContent(content: String?) {
        super.setContent(content)

        // COMPLEX_UNIT_PX because getDimension has already converted to pixels.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimenRes13.cacheItemContentTextSize))
        // Replaces the content's layout params with wrap-content ones on every call.
        contentView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentView.setTextColor(ColorCompat.getColor(context, ColorRes18.cacheItemContentTextColor))
    }

    override fun setTitle(title: String?) {
        super.setTitle(title)

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimenRes13.cacheItemTitleTextSize))
    }
}
