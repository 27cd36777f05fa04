/*
 * Shows a transparent floating page whose title bar carries only a close icon that finishes the
 * activity, and whose text view shows a fixed tips text from resources.
 */
package com.tencent.wework.customerservice.controller

import android.view.View
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.BaseStringUtil
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ViewIds

class ExternalDescFloatActivity : CommonFloatActivity() {
    override fun getDecorationLayoutId(): Int {
        return LayoutIds.external_desc_float
    }

    override fun isTransparentStyle(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        // The title text is empty and the button text is coloured with the float button colour;
        // the click listener just finishes this activity.
        setupTitleBar(2, "", DrawableIds.icon_close, View.OnClickListener { this@ExternalDescFloatActivity.finish() }, textColor = getColorRes(ColorIds.float_button_color))
        val content = findViewById<ConfigurableTextView>(ViewIds.collectionGuideTips1)
        content.text = BaseStringUtil.getText(StringIds.external_desc_tips)
    }

    companion object
}
