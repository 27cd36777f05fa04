/*
 * Shows a tip row by inflating a layout that holds an icon and a text view into this view. The
 * icon is tinted once at construction, and callers can replace the text afterwards.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.ColorRes9
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ResourceIds13

class CustomerServiceMiniProgramTipsView : ConstraintLayout {

    /**
     * Null only until initView runs from either constructor; setText does nothing while it is
     * null.
     */
    var tipsText: ConfigurableTextView? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    fun initView() {
        val rootView = View.inflate(context, ResourceIds13.customer_service_mini_program_tips_view, this)
        tipsText = rootView.findViewById(IdRes6.tips_text)
        val icon = rootView.findViewById<ImageView>(IdRes6.tips_icon)
        // The drawable is tinted with the tips icon color instead of using its own colors.
        icon.setImageDrawable(WwUtil.getTintedDrawable(DrawableRes7.icon_tips, WwUtil.getColor(ColorRes9.tips_icon_tint)))
    }

    fun setText(text: String) {
        tipsText?.let {
            it.text = text
        }
    }
}
