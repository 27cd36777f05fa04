/*
 * Styles a text view as the share control, with bold share text, the given drawable placed above
 * the text and vertical padding.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import unnamed.AppStrings

class ShareTextStyler(private val topDrawable: Drawable) : Function1<TextView, Unit> {
  override fun invoke(view: TextView) {
    view.apply {
      text = WwUtil.getString(AppStrings.shareText)
      typeface = Typeface.defaultFromStyle(Typeface.BOLD)
      // setCompoundDrawables draws with the drawable's existing bounds, so they must be set first;
      // here they come from the drawable's minimum size.
      topDrawable.setBounds(0, 0, topDrawable.minimumWidth, topDrawable.minimumHeight)
      setCompoundDrawables(null, topDrawable, null, null)
      // The top and bottom padding are each 12 dp converted to pixels, and the left and right
      // padding stay zero.
      setPadding(0, WwUtil.dip2px(12.0f), 0, WwUtil.dip2px(12.0f))
      compoundDrawablePadding = WwUtil.dip2px(0.0f)
    }
  }
}
