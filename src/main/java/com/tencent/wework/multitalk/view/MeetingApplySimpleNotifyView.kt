/*
 * Inflates the simple apply-notification layout into itself at wrap-content size and shows just a
 * number in its applyInfoTxt view, with no custom-drawn background.
 */
package com.tencent.wework.multitalk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.views.BaseRelativeLayout
import unnamed.LayoutIds2
import unnamed.ViewIds17

/**
 * @FileName: com.tencent.wework.multitalk.view.MeetingApplySimpleNotifyView
 * @Description: 申请提示
 */
class MeetingApplySimpleNotifyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : BaseRelativeLayout(context, attrs, defStyle) {

    override fun createContentView(inflater: LayoutInflater?) = inflater?.inflate(LayoutIds2.meeting_apply_simple_notify_view, this)

    /**
     * Wrap-content on both axes lets the inflated content decide the size.
     */
    override fun setupViews() {
        super.setupViews()
        layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun setApplyMemberTxt(count: Int) {
        val tv = findViewById<TextView>(ViewIds17.applyInfoTxt)
        // No string resource wraps the number here, so a count of 3 shows as the bare text "3".
        tv.text = count.toString()
    }
}
