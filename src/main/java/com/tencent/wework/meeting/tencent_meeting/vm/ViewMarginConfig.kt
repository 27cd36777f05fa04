/*
 * Sets a view config's margin to zero on the left, top and right sides and 40dp on the bottom,
 * converted to pixels on each call.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.graphics.Rect
import android.view.View
import com.tencent.wework.common.utils.dpToPx
import unnamed.ViewConfigData

object ViewMarginConfig : (ViewConfigData<View>) -> Unit {
  override fun invoke(config: ViewConfigData<View>) {
    config.margin = Rect(dpToPx(0), dpToPx(0), dpToPx(0), dpToPx(40))
  }
}
