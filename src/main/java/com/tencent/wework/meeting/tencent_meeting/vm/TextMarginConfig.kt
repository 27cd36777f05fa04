/*
 * Gives a text config left and right margins of 24dp, no top margin and a 22dp bottom margin,
 * converted to pixels on each call.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.graphics.Rect
import com.tencent.wework.common.utils.dpToPx
import unnamed.TextViewConfig

object TextMarginConfig : (TextViewConfig) -> Unit {
  override fun invoke(config: TextViewConfig) {
    config.margin = Rect(dpToPx(24), dpToPx(0), dpToPx(24), dpToPx(22))
  }
}
