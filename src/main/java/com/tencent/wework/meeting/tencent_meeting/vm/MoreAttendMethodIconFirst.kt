/*
 * Style block that gives an image cell the first attend-method icon, tinted with the shared icon
 * tint color before it is set on the cell.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import com.tencent.wework.common.utils.WwUtil
import unnamed.AppColors
import unnamed.AppDrawables
import unnamed.ImageCellStyle

object MoreAttendMethodIconFirst : Function1<ImageCellStyle, Unit> {
  override fun invoke(style: ImageCellStyle) {
    WwUtil.getDrawable(AppDrawables.attendMethodIconFirst).apply {
      setTint(WwUtil.getColor(AppColors.iconTint))
    }.also {
      style.setIcon(it)
    }
  }
}
