/*
 * Shows one tag color swatch with a mask over it. The inflated layout supplies both child views.
 * setColor fills the swatch, and setMaskNormal and setMaskSelected change the mask's background to
 * show whether the swatch is chosen.
 */
package com.tencent.qqmail.tag.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.tencent.wework.common.utils.WwUtil
import unnamed.Colors
import unnamed.Layouts
import unnamed.ViewIds
import unnamed.ViewStyler

class TagColorSelectView(context: Context) : FrameLayout(context) {
    val colorView: View
    val maskView: View
    fun setMaskNormal() {
        maskView.setBackgroundColor(WwUtil.getColor(Colors.mask_normal))
    }

    fun setMaskSelected() {
        maskView.setBackgroundColor(WwUtil.getColor(Colors.mask_selected))
    }

    fun setColor(color: Int) {
        colorView.setBackgroundColor(color)
    }

    init {
        // Inflating with this view as the root attaches the layout here, so the findViewById
        // lookups below search within it.
        inflate(context, Layouts.tag_color_select_view, this)
        colorView = findViewById(ViewIds.color_view)
        maskView = findViewById(ViewIds.mask)
        ViewStyler.instance.style(colorView, 2)
        ViewStyler.instance.style(maskView, 4)
    }
}
