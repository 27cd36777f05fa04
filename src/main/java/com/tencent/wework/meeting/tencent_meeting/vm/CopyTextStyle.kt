/*
 * Styles a TextView as a bold label with the given drawable above its text, 12 dp vertical padding
 * and no gap between icon and text.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil

class CopyTextStyle(
    private val topDrawable: Drawable
) :
    (TextView) -> Unit {
    override fun invoke(view: TextView) {
        val typeFactory = Typeface.defaultFromStyle(Typeface.BOLD)
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first.
        topDrawable.setBounds(
            0,
            0,
            topDrawable.minimumWidth,
            topDrawable.minimumHeight
        )
        view.setTypeface(typeFactory)
        view.setCompoundDrawables(null, topDrawable, null, null)
        view.setPadding(
            0,
            WwUtil.dpFloatToPx(12f),
            0,
            WwUtil.dpFloatToPx(12f)
        )
        view.compoundDrawablePadding = WwUtil.dpFloatToPx(0f)
    }
}
