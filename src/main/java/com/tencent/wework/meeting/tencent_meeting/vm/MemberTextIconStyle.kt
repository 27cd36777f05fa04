/*
 * Styles a TextView as the bold add-member button. It gets the add-member string, the add-member
 * icon tinted to the normal color above the text, 12 dp vertical padding and no icon gap.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.graphics.Typeface
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.ImageUtils
import unnamed.StringRes

object MemberTextIconStyle : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        val btnText = WwUtil.getString(StringRes.addMember)
        val typeFactory = Typeface.defaultFromStyle(Typeface.BOLD)
        // The icon is tinted before its bounds are set, and the tinted result is the drawable that
        // gets bounds and is attached.
        val drawable2 = WwUtil.getDrawable(DrawableRes.addMemberIcon).let {
            ImageUtils.tintDrawable(it, WwUtil.getColor(ColorRes.normal))
        }
        drawable2.setBounds(
            0,
            0,
            drawable2.minimumWidth,
            drawable2.minimumHeight
        )
        view.setText(btnText)
        view.setTypeface(typeFactory)
        view.setCompoundDrawables(null, drawable2, null, null)
        view.setPadding(
            0,
            WwUtil.dpFloatToPx(12f),
            0,
            WwUtil.dpFloatToPx(12f)
        )
        view.compoundDrawablePadding = WwUtil.dpFloatToPx(0f)
    }
}
