/*
 * Style block that sets a list fragment's background to the alternate page background color.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import com.tencent.wework.common.list.datalist.style.ListFragmentStyle
import com.tencent.wework.common.utils.WwUtil
import unnamed.AppColors

object RefreshBackgroundColorAlt : Function1<ListFragmentStyle, Unit> {
  override fun invoke(style: ListFragmentStyle) {
    style.backgroundColor = WwUtil.getColor(AppColors.pageBackgroundAlt)
  }
}
