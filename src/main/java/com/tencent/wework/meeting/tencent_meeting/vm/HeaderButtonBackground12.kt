/*
 * Sets a DrawableTextView's background to DrawableRes12's headerButtonBackground drawable, fetched
 * through WwUtil each time it is invoked.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.DrawableTextView
import unnamed.DrawableRes12

object HeaderButtonBackground12 : (DrawableTextView) -> Unit {
  override fun invoke(button: DrawableTextView) {
    button.setBackground(WwUtil.getDrawable(DrawableRes12.headerButtonBackground))
  }
}
