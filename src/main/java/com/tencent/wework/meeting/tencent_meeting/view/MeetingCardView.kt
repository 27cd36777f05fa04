/*
 * Card-style container that inflates its meeting card layout as children, then applies 16dp
 * padding on every side, a card background and clickability.
 */
package com.tencent.wework.meeting.tencent_meeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.utils.WwUtil
import unnamed.DrawableRes12
import unnamed.LayoutRes9

class MeetingCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        // With attachToRoot true, the inflated views become direct children of this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(LayoutRes9.meeting_card_view, this, true)

        val padding = WwUtil.dip2px(16f)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(DrawableRes12.meeting_card_bg)
        // Clickable, so the whole card takes taps instead of letting them pass through.
        isClickable = true
    }
}
